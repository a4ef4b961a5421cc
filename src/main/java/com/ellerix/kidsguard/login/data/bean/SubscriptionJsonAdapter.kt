/*
 * Reads and writes Subscription as a JSON object with seven required keys: three strings
 * (expired_time, min_average_price, product_name) and four ints. fromJson gathers each value into
 * a nullable local and builds Subscription only after the object closes. As a result, a key given
 * JSON null fails inside the loop, while a key that never appears fails at construction. One
 * string adapter and one int adapter serve every field.
 */
package com.ellerix.kidsguard.login.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Subscription>() {
  /**
   * Each name's index here is its case number in fromJson, so "product_id" is 4. Keep the two in
   * step when adding or reordering keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expired_time", "is_auto_renewal",
      "is_vip", "min_average_price", "product_id", "product_name", "remaining_days")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "expired_time")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "is_auto_renewal")

  /**
   * The capacity of 34 matches "GeneratedJsonAdapter(Subscription)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("Subscription").append(')')
  }

  override fun fromJson(reader: JsonReader): Subscription {
    var expired_time: String? = null
    var is_auto_renewal: Int? = null
    var is_vip: Int? = null
    var min_average_price: String? = null
    var product_id: Int? = null
    var product_name: String? = null
    var remaining_days: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter yields null for an explicit JSON null, Util.unexpectedNull throws and
        // names the field and reader path, so this loop never stores null into a local.
        0 -> expired_time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired_time", "expired_time", reader)
        1 -> is_auto_renewal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_auto_renewal", "is_auto_renewal", reader)
        2 -> is_vip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_vip", "is_vip", reader)
        3 -> min_average_price=stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("min_average_price", "min_average_price", reader)
        4 -> product_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id", "product_id", reader)
        5 -> product_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_name", "product_name", reader)
        6 -> remaining_days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remaining_days", "remaining_days", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key was absent. Util.missingProperty throws for
    // the first such field in argument order, so a body lacking only remaining_days fails at this
    // point and not during the loop.
    return Subscription(
        expired_time = expired_time ?: throw Util.missingProperty("expired_time", "expired_time", reader),
        is_auto_renewal = is_auto_renewal ?: throw Util.missingProperty("is_auto_renewal", "is_auto_renewal", reader),
        is_vip = is_vip ?: throw Util.missingProperty("is_vip", "is_vip", reader),
        min_average_price = min_average_price ?: throw Util.missingProperty("min_average_price",
            "min_average_price", reader),
        product_id = product_id ?: throw Util.missingProperty("product_id", "product_id", reader),
        product_name = product_name ?: throw Util.missingProperty("product_name", "product_name", reader),
        remaining_days = remaining_days ?: throw Util.missingProperty("remaining_days", "remaining_days", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Subscription?) {
    // A null Subscription throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expired_time")
    stringAdapter.toJson(writer, value_.expired_time)
    writer.name("is_auto_renewal")
    intAdapter.toJson(writer, value_.is_auto_renewal)
    writer.name("is_vip")
    intAdapter.toJson(writer, value_.is_vip)
    writer.name("min_average_price")
    stringAdapter.toJson(writer, value_.min_average_price)
    writer.name("product_id")
    intAdapter.toJson(writer, value_.product_id)
    writer.name("product_name")
    stringAdapter.toJson(writer, value_.product_name)

    writer.name("remaining_days")



    intAdapter.toJson(writer, value_.remaining_days)
    writer.endObject()
  }
}
