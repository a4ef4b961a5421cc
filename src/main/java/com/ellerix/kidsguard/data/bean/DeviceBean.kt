/*
 * Model for Moshi's generated adapter, pairing a Device list with the can_bind_device_num integer.
 */
package com.ellerix.kidsguard.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceBean(
    val devices: List<Device>,
    val can_bind_device_num:Int
)
