/*
 * Converts HotTipsItems to and from a JSON object with a single "items" array, and hands the array
 * to the adapter Moshi resolves for List<HotTipsItemBean>.
 */
package com.ellerix.kidsguard.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HotTipsItemsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotTipsItems>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val nullableListOfHotTipsItemBeanAdapter:
      JsonAdapter<List<HotTipsItemBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      HotTipsItemBean::class.java), emptySet(), "items")

  public override fun toString(): String = "GeneratedJsonAdapter(HotTipsItems)"

  public override fun fromJson(reader: JsonReader): HotTipsItems {
    var items: List<HotTipsItemBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent or null "items" leaves the list null without an error, and a repeated key
        // replaces the earlier list.
        0 -> items = nullableListOfHotTipsItemBeanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotTipsItems(
        items = items
    )
  }

  /**
   * Always writes the "items" name, and whether a null list is emitted depends on the writer's
   * null setting; a null HotTipsItems throws unless this adapter is wrapped in nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: HotTipsItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfHotTipsItemBeanAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
