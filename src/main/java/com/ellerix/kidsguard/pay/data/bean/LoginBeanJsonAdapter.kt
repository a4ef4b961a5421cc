package com.ellerix.kidsguard.pay.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginBean>() {
  /**
   * Indexes follow this order, 0 token and 1 user_info, and must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "user_info")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")

  private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> =
      moshi.adapter(UserInfo::class.java, emptySet(), "user_info")

  /**
   * Capacity 31 is the exact length: 21 for the prefix, 9 for LoginBean and 1 for the bracket.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginBean").append(')') }

  override fun fromJson(reader: JsonReader): LoginBean {
    var token: String? = null
    var user_info: UserInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is absent or given as null leaves its field null, and a repeated key keeps the
      // last value.
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> user_info = nullableUserInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginBean(
        token = token,
        user_info = user_info,
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("user_info")
    nullableUserInfoAdapter.toJson(writer, value_.user_info)
    writer.endObject()
  }
}
