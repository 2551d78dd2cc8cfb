/*
 * Pairs a non-null name with an id; generated equals and copy cover both mutable fields.
 */
package hw.code.learningcloud.pojo.home

data class HotCourseMenuBean(var name: String, var id: String)
