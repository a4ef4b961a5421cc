/*
 * Reads and writes HotTipsBean as a JSON object with the keys code, message and data, passing each
 * value to an adapter obtained from Moshi. fromJson collects the fields in any order and builds
 * the bean at the end. code is required, while message and data may be null or absent.
 */
package com.ellerix.kidsguard.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotTipsBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotTipsBean>() {
    /**
     * selectName returns indexes 0, 1 and 2 for these names in this order, which matches the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableHotTipsItemsAdapter: JsonAdapter<HotTipsItems?> =
        moshi.adapter(HotTipsItems::class.java, emptySet(), "data")

    /**
     * An initial capacity of 33 exactly fits the 33-character result.
     */
    override fun toString(): String = StringBuilder(33).apply {
        append("GeneratedJsonAdapter(").append("HotTipsBean").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): HotTipsBean {
        var code: Int? = null
        var message: String? = null
        var data: HotTipsItems? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for code throws here; a missing code is caught after the loop.
                0 -> code = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableHotTipsItemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are consumed, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HotTipsBean(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: HotTipsBean?) {
        // Null beans are rejected, so callers need nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableHotTipsItemsAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
