/*
 * Unlike BannerBean's base64 image, this carries an imgUrl plus clickUrl and type, and every field
 * may be null.
 */
package hw.code.learningcloud.pojo.home

data class NewBannerBean(var clickUrl:String?,var imgUrl:String?,var name: String?,var type:String?)
