/*
 * Holds one recorded position; date is read from and written to the JSON key time.
 */
package com.ellerix.kidsguard.map.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationBean(

  val address: String,

  @Json(name = "time")
  val date: String?,
  val latitude: Double,
  val longitude: Double,
)
