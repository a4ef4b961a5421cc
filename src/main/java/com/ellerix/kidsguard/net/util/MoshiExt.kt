/*
 * Shares one Moshi instance with two custom adapters behind reified helpers. The helpers parse
 * JSON strings into lists or objects and write values back to JSON.
 */
package com.ellerix.kidsguard.net.util

import com.ellerix.kidsguard.net.client.IgnoreStringForObjectAdapter
import com.ellerix.kidsguard.net.client.SingleToArrayAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

val sMoshi: Moshi = Moshi.Builder()
    .add(SingleToArrayAdapter.INSTANCE)
    .add(IgnoreStringForObjectAdapter.INSTANCE)
    .build()

inline fun <reified T> String.parseToArray(): List<T> {
    // Blank input returns an empty list without calling Moshi, and a JSON null also becomes an
    // empty list.
    if (this.isBlank()) return emptyList()
    val type = Types.newParameterizedType(List::class.java, T::class.java)
    val adapter: JsonAdapter<List<T>> = sMoshi.adapter(type)
    return adapter.fromJson(this) ?: emptyList()
}

inline fun <reified T> String.parseToObject(): T? {
    // Only the erased class of T reaches Moshi, so any type arguments of T are not seen by the
    // adapter.
    val adapter: JsonAdapter<T> = sMoshi.adapter(T::class.java)
    return adapter.fromJson(this)
}

inline fun <reified T> T.toJsonString(): String {
    val adapter: JsonAdapter<T> = sMoshi.adapter(T::class.java)
    return adapter.toJson(this) ?: ""
}
