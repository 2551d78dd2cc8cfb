package hw.code.learningcloud.pojo.home

/*轮播的数据实体*/
data class BannerBean(var base64:String?,var url:String?,var name: String?)
