/*
 * Converts between a JSON object holding one product_data array and ProductBean, using Moshi's
 * list adapter, which in turn uses whatever adapter Moshi supplies for PayItemBean for each
 * element. fromJson requires product_data to be present and non-null and skips every other key.
 * toJson writes the list back under the same key.
 */
package com.ellerix.kidsguard.pay.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
class ProductBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_data")

  /**
   * The parameterized type lets Moshi build a list adapter for MutableList<PayItemBean>; one
   * element that fails to parse makes the whole read fail.
   */
  private val mutableListOfPayItemBeanAdapter: JsonAdapter<MutableList<PayItemBean>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, PayItemBean::class.java),
      emptySet(), "product_data")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProductBean").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductBean {
    var product_data: MutableList<PayItemBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list, but a JSON null throws unexpectedNull.
        0 -> product_data = mutableListOfPayItemBeanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("product_data", "product_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without product_data, such as {}, throws missingProperty here.
    return ProductBean(
        product_data = product_data ?: throw Util.missingProperty("product_data", "product_data",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductBean?) {
    // Writing a null ProductBean is rejected; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_data")
    mutableListOfPayItemBeanAdapter.toJson(writer, value_.product_data)
    writer.endObject()
  }
}
