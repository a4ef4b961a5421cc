/*
 * Converts PhoneResultBean to and from a JSON object with the keys id, name and number, using one
 * Int adapter and one String adapter taken from the supplied Moshi instance. fromJson gathers each
 * value into a local nullable and builds the bean only after the object is closed, so all three
 * keys are required. toJson writes the three keys back in a fixed order.
 */
package com.ellerix.kidsguard.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PhoneResultBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhoneResultBean>() {
    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns and that the
     * when branches in fromJson match on, so a reorder here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "number")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("PhoneResultBean").append(')') }

    public override fun fromJson(reader: JsonReader): PhoneResultBean {
        var id: Int? = null
        var name: String? = null
        var number: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so {"id":1,"id":2,...} yields id 2. A known
        // key whose value decodes to null throws at once rather than counting as absent.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> number = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen is still null here and throws missingProperty; for example, an object
        // with only id and name fails on number.
        return PhoneResultBean(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PhoneResultBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
