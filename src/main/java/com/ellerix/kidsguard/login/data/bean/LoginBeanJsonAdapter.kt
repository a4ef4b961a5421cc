/*
 * Converts LoginBean to and from a JSON object with the keys "token" and "user_info", and hands
 * each value to an adapter taken from the Moshi instance at construction. Reading matches keys by
 * index, skips unknown keys and leaves absent keys null. Writing emits both keys in a fixed order.
 */
package com.ellerix.kidsguard.login.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "user_info")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")

  private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> =
      moshi.adapter(UserInfo::class.java, emptySet(), "user_info")

  /**
   * The initial capacity of 31 is exactly the length of "GeneratedJsonAdapter(LoginBean)": 21 + 9
   * + 1.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("LoginBean").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginBean {
    var token: String? = null
    var user_info: UserInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options (0 for token, 1 for user_info) or -1 for
      // any other key, whose name and value are both skipped; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> user_info = nullableUserInfoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginBean(
        token = token,
        user_info = user_info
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
