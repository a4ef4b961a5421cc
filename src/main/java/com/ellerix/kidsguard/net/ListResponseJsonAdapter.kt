/*
 * Converts a JSON envelope with "code", "data" and "msg" to and from ListResponse, taking the type
 * of "data" from the single type argument. Its three delegate adapters are resolved once, at
 * construction, from the given Moshi. fromJson and toJson route each field through those adapters.
 * All three fields are required and non-null in both directions.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ListResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ListResponse<T>>() {
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but received ${types.size}"
    
    }
  }

  /**
   * selectName returns 0, 1 or 2 in this order, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  @SingleToArray
  private val tNullableAnyAtSingleToArrayAdapter: JsonAdapter<T> =
      moshi.adapter<T>(types[0], Types.getFieldJsonQualifierAnnotations(javaClass,
      "tNullableAnyAtSingleToArrayAdapter"), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(ListResponse)": 21 + 12 + 1.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ListResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ListResponse<T> {
    var code: Int? = null
    var data_: T? = null
    var msg: String? = null

    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        // An explicit JSON null fails here with unexpectedNull. An absent key fails later, with
        // missingProperty, when the result is built.
        1 -> data_ = tNullableAnyAtSingleToArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        2 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListResponse<T>(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ListResponse<T>?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("data")
    tNullableAnyAtSingleToArrayAdapter.toJson(writer, value_.data)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }
}
