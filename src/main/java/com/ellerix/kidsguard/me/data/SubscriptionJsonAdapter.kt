/*
 * Converts Subscription to and from a JSON object with seven required keys using Moshi. fromJson
 * reads names in any order, matches each one to an index in the options table, and decodes its
 * value with a shared String or Int adapter. Each property waits in a nullable local until the
 * object ends. A key whose value is JSON null fails at once, and a key that never appears fails
 * when the Subscription is built, so every field must be present and non-null. toJson writes all
 * seven keys in options order.
 */
package com.ellerix.kidsguard.me.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    /**
     * Positions in this list are the branch numbers in fromJson, so reordering the names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expired_time",
            "is_auto_renewal", "is_vip", "min_average_price", "product_id", "product_name",
            "remaining_days")

    /**
     * One String adapter serves expired_time, min_average_price and product_name; the name
     * argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "expired_time")

    /**
     * Shared by the four Int fields: is_auto_renewal, is_vip, product_id and remaining_days.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "is_auto_renewal")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Subscription").append(')')
    }

    override fun fromJson(reader: JsonReader): Subscription {
        // Here null means "not seen yet", and the constructor call below turns it into a
        // missing-property error.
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
                // A key present with a null value throws at once, so {"expired_time": null} fails
                // before any later key is read.
                0 -> expired_time = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("expired_time", "expired_time", reader)
                1 -> is_auto_renewal = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("is_auto_renewal", "is_auto_renewal", reader)
                2 -> is_vip = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("is_vip", "is_vip", reader)
                3 -> min_average_price = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("min_average_price", "min_average_price", reader)
                4 -> product_id = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("product_id", "product_id", reader)
                5 -> product_name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("product_name", "product_name", reader)
                6 -> remaining_days = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("remaining_days", "remaining_days", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw checks that its key appeared; if remaining_days was absent, construction
        // fails with a missingProperty error naming it.
        return Subscription(
                expired_time = expired_time ?: throw Util.missingProperty("expired_time",
                        "expired_time", reader),
                is_auto_renewal = is_auto_renewal ?: throw
                        Util.missingProperty("is_auto_renewal", "is_auto_renewal", reader),
                is_vip = is_vip ?: throw Util.missingProperty("is_vip", "is_vip", reader),
                min_average_price = min_average_price ?: throw
                        Util.missingProperty("min_average_price", "min_average_price", reader),
                product_id = product_id ?: throw Util.missingProperty("product_id", "product_id",
                        reader),
                product_name = product_name ?: throw Util.missingProperty("product_name",
                        "product_name", reader),
                remaining_days = remaining_days ?: throw Util.missingProperty("remaining_days",
                        "remaining_days", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Subscription?) {
        // A null Subscription throws here; wrap this adapter with nullSafe() to write null
        // instead.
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
