/*
 * Holds a category's non-null id and name; data class equality compares both fields.
 */
package hw.code.learningcloud.pojo.home

data class CategoryData(var id:String,var name:String)
