package com.ellerix.kidsguard.map.data.bean

import com.squareup.moshi.JsonClass

/** A day's places of the child device, as the server lists them. */
@JsonClass(generateAdapter = true)
data class GPSHistory(val list: List<LocationBean>?)
