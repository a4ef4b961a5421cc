/*
 * Converts between HotTipsBean values and JSON objects with the keys code, message and data, with
 * Moshi reading and writing the tokens. fromJson collects each recognised key into a local and
 * builds the bean only after the object closes. toJson writes the three keys in a fixed order. The
 * nested data object is handled by whichever adapter Moshi supplies for HotTipsItems.
 */
package com.ellerix.kidsguard.me.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotTipsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HotTipsBean>() {
  /**
   * The order of keys here sets the indexes that selectName returns and that the when branches in
   * fromJson match: code is 0, message is 1 and data is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val nullableHotTipsItemsAdapter: JsonAdapter<HotTipsItems?> =
      moshi.adapter(HotTipsItems::class.java, emptySet(), "data")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HotTipsBean").append(')') }

  override fun fromJson(reader: JsonReader): HotTipsBean {
    var code: Int? = null
    var message: String? = null
    var data: HotTipsItems? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> data = nullableHotTipsItemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only code is required. {"message":"hi"} ends here with missingProperty, while {"code":0}
    // gives a bean whose message and data are null. If a key appears more than once, its last
    // value is kept.
    return HotTipsBean(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: HotTipsBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableHotTipsItemsAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
