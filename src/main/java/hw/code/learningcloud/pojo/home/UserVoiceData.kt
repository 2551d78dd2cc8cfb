/*
 * Holds an id, content text and user as non-null mutable strings, all compared together for
 * equality.
 */
package hw.code.learningcloud.pojo.home

data class UserVoiceData(var id:String,var content:String,var user:String)
