/*
 * Maps PrivacyProtocolBean to and from a JSON object with the keys privacy_url, license_url and
 * protocol_up_time. fromJson walks the object once and sends each known key, by its position in
 * options, to the string or Long adapter; it skips the rest, and fields whose keys never appear
 * stay null. toJson writes all three keys in the same order.
 */
package com.ellerix.kidsguard.login.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrivacyProtocolBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrivacyProtocolBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("privacy_url", "license_url",
      "protocol_up_time")


  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "privacy_url")

  /**
   * javaObjectType selects the boxed java.lang.Long instead of the primitive long, which matches
   * the nullable Long? field.
   */
  private val nullableLongAdapter:JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "protocol_up_time")

  /**
   * A capacity of 41 equals the length of the built text: 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PrivacyProtocolBean").append(')')
  }

  override fun fromJson(reader: JsonReader): PrivacyProtocolBean {
    var privacy_url: String? = null
    var license_url: String? = null
    var protocol_up_time:Long?=null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers must follow the order of names in options, because reordering one without
      // the other stores values in the wrong fields. Both URL keys share one string adapter.
      when (reader.selectName(options)) {
        0 -> privacy_url = nullableStringAdapter.fromJson(reader)
        1 -> license_url = nullableStringAdapter.fromJson(reader)
        2-> protocol_up_time=nullableLongAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrivacyProtocolBean(
        privacy_url = privacy_url,
        license_url = license_url,
       protocol_up_time=protocol_up_time
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrivacyProtocolBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("privacy_url")
    nullableStringAdapter.toJson(writer, value_.privacy_url)
    writer.name("license_url")
    nullableStringAdapter.toJson(writer, value_.license_url)
    writer.name("protocol_up_time")
    nullableLongAdapter.toJson(writer, value_.protocol_up_time)

    writer.endObject()
  }
}
