/*
 * Converts LoginBean to and from a JSON object with the keys "token" and "user_info". Both keys
 * are optional, so reading never fails on a missing or null key and gives null for it instead. The
 * nested user_info object is handed to the adapter that Moshi resolves for UserInfo.
 */
package com.ellerix.kidsguard.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginBean>() {
  /**
   * Index 0 selects token and index 1 selects user_info in fromJson, so the order here must match
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "user_info")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> = moshi.adapter(UserInfo::class.java,
      emptySet(), "user_info")

  public override fun toString(): String = "GeneratedJsonAdapter(LoginBean)"

  public override fun fromJson(reader: JsonReader): LoginBean {
    var token: String? = null
    var user_info: UserInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
        user_info = user_info
    )
  }

  /**
   * Rejects a null LoginBean with a NullPointerException; otherwise writes token before user_info.
   */
  public override fun toJson(writer: JsonWriter, value_: LoginBean?) {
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
