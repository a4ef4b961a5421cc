/*
 * Converts DeviceBean to and from a JSON object, handing the list to a Device-list adapter and the
 * number to an Int adapter, both taken from the supplied Moshi. Reading collects the values into
 * nullable locals while keys arrive in any order, and builds the bean only after the object
 * closes. Both fields are required.
 */
package com.ellerix.kidsguard.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceBean>() {
  /**
   * The positions here must match the when branches in fromJson: 0 is devices and 1 is
   * can_bind_device_num.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("devices",
      "can_bind_device_num")

  private val listOfDeviceAdapter: JsonAdapter<List<Device>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Device::class.java),
      emptySet(), "devices")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "can_bind_device_num")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceBean").append(')') }

  override fun fromJson(reader: JsonReader): DeviceBean {
    reader.beginObject()
    var devices: List<Device>? = null
    var can_bind_device_num: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once. A repeated key just overwrites the earlier value.
        0 -> devices = listOfDeviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices",
            "devices", reader)
        1 -> can_bind_device_num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "can_bind_device_num", "can_bind_device_num", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Runs after skipName has consumed the unknown key, so it discards that key's whole
          // value, including any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and Moshi's missingProperty exception is
    // thrown. No default is used.
    return DeviceBean(
        devices = devices ?: throw Util.missingProperty("devices", "devices", reader),
        can_bind_device_num = can_bind_device_num ?: throw Util.missingProperty(
            "can_bind_device_num", "can_bind_device_num", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBean?) {
    // Adapters wrapped with nullSafe() write JSON null before reaching here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devices")
    listOfDeviceAdapter.toJson(writer, value_.devices)
    writer.name("can_bind_device_num")
    intAdapter.toJson(writer, value_.can_bind_device_num)
    writer.endObject()
  }
}
