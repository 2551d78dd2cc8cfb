/*
 * Holds five non-null mutable strings; duration and leansCount are kept as text, not numbers.
 */
package hw.code.learningcloud.pojo.home

data class HotCourseBean(var name: String,var desc:String,var duration:String,var leansCount:String,var coverImg:String)
