/*
 * Converts Device to and from a flat JSON object with ten required keys. Five are integers and
 * five are strings, and each group is served by one shared adapter from the supplied Moshi.
 * fromJson matches each key against a prebuilt name table, stores its value in a nullable local,
 * skips unknown keys, and then checks that every local was filled. toJson writes all ten keys in a
 * fixed order. A JSON null or an absent key for any field makes reading fail rather than fall back
 * to a default.
 */
package com.ellerix.kidsguard.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Device>() {
  /**
   * Each name's position is the number used in the when in fromJson. Inserting or reordering a
   * name here means renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_type", "app_version",
      "device_code", "device_id", "device_name", "monitor_age", "monitor_birthday", "monitor_name",
      "monitor_sex", "status")

  /**
   * Shared by app_type, device_id, monitor_age, monitor_sex and status. The trailing name only
   * labels the adapter request.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "app_type")

  /**
   * Shared by app_version, device_code, device_name, monitor_birthday and monitor_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "app_version")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Device").append(')') }

  override fun fromJson(reader: JsonReader): Device {
    reader.beginObject()
    // Null here means the key has not been seen yet. The real field values are non-null by the
    // time the constructor runs.
    var app_type: Int? = null
    var app_version: String? = null
    var device_code: String? = null
    var device_id: Int? = null
    var device_name: String? = null
    var monitor_age: Int? = null
    var monitor_birthday: String? = null
    var monitor_name: String? = null
    var monitor_sex: Int? = null
    var status: Int? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when unmatched. For example,
      // "device_id" gives 3, and an extra key such as "color" gives -1.
      when (reader.selectName(options)) {
        0 -> app_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_type",
            "app_type", reader)
        1 -> app_version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_version",
            "app_version", reader)
        2 -> device_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_code",
            "device_code", reader)
        3 -> device_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
            "device_id", reader)
        4 -> device_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_name",
            "device_name", reader)
        5 -> monitor_age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monitor_age",
            "monitor_age", reader)
        6 -> monitor_birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "monitor_birthday", "monitor_birthday", reader)
        7 -> monitor_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "monitor_name", "monitor_name", reader)
        8 -> monitor_sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monitor_sex",
            "monitor_sex", reader)
        9 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the value of the unknown key that skipName just dropped, nested content
          // included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Closing the object first means a malformed tail fails before any Device is built.
    reader.endObject()
    // Arguments are checked in the order written. If several keys are missing, the exception names
    // the first one, app_type being checked first.
    return Device(
        app_type = app_type ?: throw Util.missingProperty("app_type", "app_type", reader),
        app_version = app_version ?: throw Util.missingProperty("app_version", "app_version",
            reader),
        device_code = device_code ?: throw Util.missingProperty("device_code", "device_code",
            reader),
        device_id = device_id ?: throw Util.missingProperty("device_id", "device_id", reader),
        device_name = device_name ?: throw Util.missingProperty("device_name", "device_name",
            reader),
        monitor_age = monitor_age ?: throw Util.missingProperty("monitor_age", "monitor_age",
            reader),
        monitor_birthday = monitor_birthday ?: throw Util.missingProperty("monitor_birthday",
            "monitor_birthday", reader),
        monitor_name = monitor_name ?: throw Util.missingProperty("monitor_name", "monitor_name",
            reader),
        monitor_sex = monitor_sex ?: throw Util.missingProperty("monitor_sex", "monitor_sex",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Device?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table. Every field is written, since none can
    // be null.
    writer.beginObject()
    writer.name("app_type")
    intAdapter.toJson(writer, value_.app_type)
    writer.name("app_version")
    stringAdapter.toJson(writer, value_.app_version)
    writer.name("device_code")
    stringAdapter.toJson(writer, value_.device_code)
    writer.name("device_id")
    intAdapter.toJson(writer, value_.device_id)
    writer.name("device_name")
    stringAdapter.toJson(writer, value_.device_name)
    writer.name("monitor_age")
    intAdapter.toJson(writer, value_.monitor_age)
    writer.name("monitor_birthday")
    stringAdapter.toJson(writer, value_.monitor_birthday)
    writer.name("monitor_name")
    stringAdapter.toJson(writer, value_.monitor_name)
    writer.name("monitor_sex")
    intAdapter.toJson(writer, value_.monitor_sex)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
