/*
 * Reads and writes the wrapper object whose only recognised key, items, holds an array of
 * HotTipsItemBean. Each element goes through the list adapter Moshi builds from a parameterized
 * List type.
 */
package com.ellerix.kidsguard.me.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HotTipsItemsJsonAdapter(moshi: Moshi) : JsonAdapter<HotTipsItems>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized type keeps the element type, so the list adapter decodes each entry with the
   * HotTipsItemBean adapter.
   */
  private val nullableListOfHotTipsItemBeanAdapter: JsonAdapter<List<HotTipsItemBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HotTipsItemBean::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HotTipsItems").append(')') }

  override fun fromJson(reader: JsonReader): HotTipsItems {
    var items: List<HotTipsItemBean>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = nullableListOfHotTipsItemBeanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // items stays null when the key is absent or null, so {} yields HotTipsItems(items = null)
    // without error, and an empty array gives an empty list.
    return HotTipsItems(
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: HotTipsItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfHotTipsItemBeanAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
