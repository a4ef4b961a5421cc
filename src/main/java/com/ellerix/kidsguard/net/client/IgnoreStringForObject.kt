package com.ellerix.kidsguard.net.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Marks a value that the server may send as a string (e.g. "" or a message) where an object is
 * expected: such a string is skipped and read as null. String values pass through.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
@JsonQualifier
annotation class IgnoreStringForObject

class IgnoreStringForObjectAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val others = Types.nextAnnotations(annotations, IgnoreStringForObject::class.java) ?: return null
        val delegate = moshi.adapter<Any>(type, others)
        val isString = Types.getRawType(type) == String::class.java
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                if (!isString && reader.peek() == JsonReader.Token.STRING) {
                    reader.skipValue()
                    return null
                }
                return delegate.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                delegate.toJson(writer, value)
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = IgnoreStringForObjectAdapter()
    }
}
