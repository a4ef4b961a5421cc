/*
 * Reads and writes a LocationBean as a JSON object with the keys address, time, latitude and
 * longitude. Keys may arrive in any order, and each value is kept in a local until the object
 * closes. The bean is built only after that, and it fails if address, latitude or longitude was
 * missing or null. Unknown keys are skipped.
 */
package com.ellerix.kidsguard.map.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LocationBean>() {
  /**
   * The index order here matches the when branches in fromJson: 0 address, 1 time, 2 latitude, 3
   * longitude.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address",
      "time", "latitude", "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(")
      .append("LocationBean").append(')').toString()

  override fun fromJson(reader: JsonReader): LocationBean {
    // Locals start as null so that a key which never appears can be told apart from one that did.
    var address: String? = null
    var date: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails at once, before the missing-property
        // check after endObject.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        // A time that is null or absent leaves date null in both cases.
        1 -> date = nullableStringAdapter.fromJson(reader)
        2 -> latitude =
            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        3 -> longitude =
            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocationBean(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        date = date,
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LocationBean?) {
    // A null bean is rejected here; wrapping the adapter with nullSafe() lets it be written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value.date)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
