/*
 * Holds an id, name and number, and Moshi generates this class's JSON adapter.
 */
package com.ellerix.kidsguard.main.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneResultBean(
    val id:Int,
    val name:String,
    val number:String
)
