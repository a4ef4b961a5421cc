/*
 * Converts Subscription objects to and from flat JSON objects with seven required snake_case keys,
 * using two delegate adapters taken from a Moshi instance. fromJson matches each key against
 * options and decodes it with the shared string or int adapter. It builds the Subscription only
 * after the object closes. toJson writes the same seven keys in the same order, so its output
 * reads back through fromJson.
 */
package com.ellerix.kidsguard.pay.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the two delegate adapters, which are held in
 * read-only fields.
 */
class SubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must keep the same order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "expired_time",
        "is_auto_renewal",
        "is_vip",
        "min_average_price",
        "product_id",
        "product_name",
        "remaining_days"
    )

    /**
     * Shared by the three String fields: expired_time, min_average_price and product_name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "expired_time")

    /**
     * Shared by the four Int fields: is_auto_renewal, is_vip, product_id and remaining_days.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "is_auto_renewal")

    /**
     * The capacity 34 is the exact length: 21 characters of prefix, 12 of the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Subscription").append(')')
    }

    override fun fromJson(reader: JsonReader): Subscription {
        // Each local stays null until its key is seen, which is how a missing key is detected
        // after the loop; keys may arrive in any order.
        var expired_time: String? = null
        var is_auto_renewal: Int? = null
        var is_vip: Int? = null
        var min_average_price: String? = null
        var product_id: Int? = null
        var product_name: String? = null

        var remaining_days: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null
                    // throws here rather than counting as missing.
                    expired_time = stringAdapter.fromJson(reader)
                    expired_time
                        ?: throw Util.unexpectedNull(
                            "expired_time",
                            "expired_time",
                            reader
                        )
                }

                1 -> {
                    is_auto_renewal = intAdapter.fromJson(reader)
                    is_auto_renewal
                        ?: throw Util.unexpectedNull(
                            "is_auto_renewal",
                            "is_auto_renewal",
                            reader
                        )
                }


                2 -> {
                    is_vip = intAdapter.fromJson(reader)
                    is_vip
                        ?: throw Util.unexpectedNull("is_vip", "is_vip", reader)
                }

                3 -> {
                    min_average_price = stringAdapter.fromJson(reader)
                    min_average_price
                        ?: throw Util.unexpectedNull(
                            "min_average_price",
                            "min_average_price",
                            reader
                        )
                }

                4 -> {
                    product_id = intAdapter.fromJson(reader)
                    product_id
                        ?: throw Util.unexpectedNull("product_id", "product_id", reader)
                }

                5 -> {
                    product_name = stringAdapter.fromJson(reader)
                    product_name
                        ?: throw Util.unexpectedNull(
                            "product_name",
                            "product_name",
                            reader
                        )
                }

                6 -> {
                    remaining_days = intAdapter.fromJson(reader)
                    remaining_days
                        ?: throw Util.unexpectedNull(
                            "remaining_days",
                            "remaining_days",
                            reader
                        )
                }
            }
        }
        // The object is closed before completeness is checked, and the checks run in argument
        // order, so {"is_vip":1} fails on expired_time first.
        reader.endObject()
        return Subscription(
            expired_time = expired_time
                ?: throw Util.missingProperty(
                    "expired_time",
                    "expired_time",
                    reader
                ),
            is_auto_renewal = is_auto_renewal
                ?: throw Util.missingProperty(
                    "is_auto_renewal",
                    "is_auto_renewal",
                    reader
                ),
            is_vip = is_vip ?: throw Util.missingProperty("is_vip", "is_vip", reader),
            min_average_price = min_average_price
                ?: throw Util.missingProperty(
                    "min_average_price",
                    "min_average_price",
                    reader
                ),
            product_id = product_id
                ?: throw Util.missingProperty("product_id", "product_id", reader),
            product_name = product_name
                ?: throw Util.missingProperty(
                    "product_name",
                    "product_name",
                    reader
                ),
            remaining_days = remaining_days
                ?: throw Util.missingProperty(
                    "remaining_days",
                    "remaining_days",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Subscription?
    ) {
        // A null value is refused instead of being written as JSON null, and the message points
        // callers to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, in the same order as options, so the output passes
        // fromJson's required-key checks.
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
