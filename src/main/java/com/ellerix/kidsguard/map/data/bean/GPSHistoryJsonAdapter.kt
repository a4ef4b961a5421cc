/*
 * Converts a GPSHistory to and from a JSON object with one "list" key. The array of location
 * entries is handed to a Moshi adapter for LocationBean lists, and any other key is skipped on
 * read.
 */
package com.ellerix.kidsguard.map.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GPSHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<GPSHistory>() {
  /**
   * selectName returns 0 when the next name is "list" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "list")
  private val nullableListOfLocationBeanAdapter: JsonAdapter<List<LocationBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationBean::class.java),
      emptySet(), "list")

  override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(")
      .append("GPSHistory").append(')').toString()

  override fun fromJson(reader: JsonReader): GPSHistory {
    // Stays null if the key is absent or its value is JSON null, so the result then holds a null
    // list.
    var list: List<LocationBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> list = nullableListOfLocationBeanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GPSHistory(
        list = list
    )
  }

  override fun toJson(writer: JsonWriter, value: GPSHistory?) {
    if (value == null) {
      // A null GPSHistory is rejected here; wrapping the adapter with nullSafe() lets it be
      // written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfLocationBeanAdapter.toJson(writer, value.list)
    writer.endObject()
  }
}
