package com.ellerix.kidsguard.net.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Marks a list that the server may send as a single object: that object is read as a list of one.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
@JsonQualifier
annotation class SingleToArray

class SingleToArrayAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val others = Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return null
        val delegate = moshi.adapter<Any>(type, others)
        if (!List::class.java.isAssignableFrom(Types.getRawType(type))) return delegate
        val element = moshi.adapter<Any>(Types.collectionElementType(type, List::class.java))
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                    return listOf(element.fromJson(reader))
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
        val INSTANCE = SingleToArrayAdapter()
    }
}
