package com.ellerix.kidsguard.pay.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayConfigInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayConfigInfo>() {
  /**
   * Indexes follow this order: 0 key, 1 value, 2 title. Reordering needs the when branches changed
   * too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  /**
   * Capacity 35 is the exact length: 21 for the prefix, 13 for PayConfigInfo and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PayConfigInfo").append(')') }

  override fun fromJson(reader: JsonReader): PayConfigInfo {
    var key: String? = null
    var value_: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1, and its name and value are skipped, so extra server fields never
      // break parsing.
      when (reader.selectName(options)) {
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> value_ = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayConfigInfo(
        key = key,
        value = value_,
        title = title,
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayConfigInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
