/*
 * Converts a JSON envelope with "code", "data" and "msg" to and from Response, using the single
 * type argument for "data". Unlike the list variant, "data" may be null or absent, and in either
 * case it stays null. "code" and "msg" remain required.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.IgnoreStringForObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<Response<T>>() {
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but received ${types.size}"
    
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  @IgnoreStringForObject
  private val nullableTNullableAnyAtIgnoreStringForObjectAdapter: JsonAdapter<T> =
      moshi.adapter<T>(types[0], Types.getFieldJsonQualifierAnnotations(javaClass,
      "nullableTNullableAnyAtIgnoreStringForObjectAdapter"), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  /**
   * 30 is the exact length of "GeneratedJsonAdapter(Response)": 21 + 8 + 1.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Response").append(')') }

  public override fun fromJson(reader: JsonReader): Response<T> {
    var code: Int? = null
    var data_: T? = null
    var msg: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        // There is no null check here, so a JSON null, like a missing key, leaves data_ null.
        1 -> data_ = nullableTNullableAnyAtIgnoreStringForObjectAdapter.fromJson(reader)
        2 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first because selectName returned -1 without consuming the name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Response<T>(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        data = data_,
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Response<T>?) {
    // The three keys are always written in the fixed order code, data, msg.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("data")
    nullableTNullableAnyAtIgnoreStringForObjectAdapter.toJson(writer, value_.data)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }
}
