/*
 * Converts between JSON objects and PayItemBean with Moshi, mapping the snake_case keys to the
 * bean's properties. fromJson reads keys in any order into nullable locals, skips keys it does not
 * know, and builds the bean only after the object closes. toJson writes every property back in a
 * fixed order under the same keys. The member adapters are created once from the given Moshi
 * instance and shared by both directions. Only description, updated_at and created_at may be null
 * or absent; for every other key, a JSON null or a missing key makes reading throw.
 */
package com.ellerix.kidsguard.pay.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
class PayItemBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PayItemBean>() {
  /**
   * The position of each key here must match the branches in fromJson, because selectName returns
   * the index of the matched key (for example "license_type" gives 6) or -1 for any other key;
   * reordering one without the other stores values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "is_open_renew", "is_recommend", "is_renew", "license_type", "average_price",
      "original_price", "price", "renew_price", "sort", "type", "updated_at", "created_at")

  /**
   * One adapter per Kotlin type is reused for every property of that type, so this one also reads
   * is_open_renew, sort, type and the other Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Also reads the other price fields; note that the JSON key average_price is stored in the
   * property unitPrice.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "unitPrice")

  /**
   * Long::class.javaObjectType asks for the boxed Long, whose Moshi adapter accepts JSON null and
   * returns null instead of throwing, which is why updated_at and created_at can be null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "updatedAt")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PayItemBean").append(')')
  }

  override fun fromJson(reader: JsonReader): PayItemBean {
    // Every local starts as null, so after the loop null means the key never appeared, or for the
    // nullable properties that it appeared as null.
    var id: Int? = null
    var name: String? = null
    var description: String? = null
    var isOpenRenew: Int? = null
    var isRecommend: Int? = null
    var isRenew: Int? = null
    var licenseType: Int? = null
    var unitPrice: Float? = null
    var originalPrice: Float? = null
    var price: Float? = null
    var renewPrice: Float? = null
    var sort: Int? = null
    var type: Int? = null
    var updatedAt: Long? = null
    var createdAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A key present with a JSON null value, e.g. {"id":null}, fails here with an error naming
        // both the property and the JSON key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // description stays null both when the key is missing and when its value is null, so the
        // two cases cannot be told apart afterwards.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> isOpenRenew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpenRenew",
            "is_open_renew", reader)
        4 -> isRecommend = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecommend",
            "is_recommend", reader)
        5 -> isRenew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRenew",
            "is_renew", reader)
        6 -> licenseType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licenseType",
            "license_type", reader)
        7 -> unitPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitPrice",
            "average_price", reader)
        8 -> originalPrice = floatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("originalPrice", "original_price", reader)
        9 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        10 -> renewPrice = floatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("renewPrice", "renew_price", reader)
        11 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
        12 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        13 -> updatedAt = nullableLongAdapter.fromJson(reader)
        14 -> createdAt = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed; otherwise the next selectName would read
          // the skipped value as a key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader just past this object, which matters when it
    // is one element of a list.
    reader.endObject()
    // Required keys that never appeared fail here, e.g. an object lacking only "price" throws
    // missingProperty for price.
    return PayItemBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        isOpenRenew = isOpenRenew ?: throw Util.missingProperty("isOpenRenew", "is_open_renew",
            reader),
        isRecommend = isRecommend ?: throw Util.missingProperty("isRecommend", "is_recommend",
            reader),
        isRenew = isRenew ?: throw Util.missingProperty("isRenew", "is_renew", reader),
        licenseType = licenseType ?: throw Util.missingProperty("licenseType", "license_type",
            reader),
        unitPrice = unitPrice ?: throw Util.missingProperty("unitPrice", "average_price", reader),
        originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice", "original_price",
            reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        renewPrice = renewPrice ?: throw Util.missingProperty("renewPrice", "renew_price", reader),
        sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        updatedAt = updatedAt,
        createdAt = createdAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayItemBean?) {
    if (value_ == null) {
      // This adapter never writes a top-level null; a caller that needs that must use the
      // nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("is_open_renew")
    intAdapter.toJson(writer, value_.isOpenRenew)
    writer.name("is_recommend")
    intAdapter.toJson(writer, value_.isRecommend)
    writer.name("is_renew")
    intAdapter.toJson(writer, value_.isRenew)
    writer.name("license_type")
    intAdapter.toJson(writer, value_.licenseType)
    // Written under average_price, not unitPrice, so the output can be read back by fromJson.
    writer.name("average_price")
    floatAdapter.toJson(writer, value_.unitPrice)
    writer.name("original_price")
    floatAdapter.toJson(writer, value_.originalPrice)
    writer.name("price")
    floatAdapter.toJson(writer, value_.price)
    writer.name("renew_price")
    floatAdapter.toJson(writer, value_.renewPrice)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("updated_at")
    nullableLongAdapter.toJson(writer, value_.updatedAt)
    writer.name("created_at")
    nullableLongAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
