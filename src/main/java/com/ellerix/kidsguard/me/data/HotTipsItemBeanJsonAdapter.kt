/*
 * Maps a fourteen-key JSON object to HotTipsItemBean and back, using one shared adapter per value
 * type because no field carries a qualifier annotation. fromJson reads keys in any order into
 * nullable locals. A null value for a required key fails as soon as it is read, while a missing
 * required key fails only after the object closes. Thirteen keys are required, and isSee alone may
 * be missing or null. toJson writes every key in the same order as the options list.
 */
package com.ellerix.kidsguard.me.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotTipsItemBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HotTipsItemBean>() {
  /**
   * Positions in this list are the indexes matched in fromJson, from id at 0 through isSee at 13.
   * Inserting a key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "is_install", "title",
      "description", "date", "fromdate", "todate", "image", "icon", "url", "popup", "update_time",
      "create_time", "isSee")

  /**
   * The label passed here names only the first field. The same Int adapter decodes id, is_install,
   * fromdate, todate, popup, update_time and create_time.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read and written for isSee.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSee")

  /**
   * The capacity 37 is the exact length of the label built below, so the builder never has to
   * grow.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HotTipsItemBean").append(')') }

  override fun fromJson(reader: JsonReader): HotTipsItemBean {
    var id: Int? = null
    var is_install: Int? = null
    var title: String? = null
    var description: String? = null
    var date: String? = null
    var fromdate: Int? = null
    var todate: Int? = null
    var image: String? = null
    var icon: String? = null
    var url: String? = null
    var popup: Int? = null
    var update_time: Int? = null
    var create_time: Int? = null
    var isSee: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // When the key is not listed, selectName returns -1 without consuming the name. That is why
      // the fallback branch must skip both the name and its value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> is_install = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_install",
            "is_install", reader)
        // A JSON null for title makes the adapter return null, and this branch then throws
        // unexpectedNull, naming the field and the reader's path.
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        4 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        5 -> fromdate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromdate",
            "fromdate", reader)
        6 -> todate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("todate", "todate",
            reader)
        7 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        8 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        9 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        10 -> popup = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popup", "popup",
            reader)
        11 -> update_time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("update_time",
            "update_time", reader)
        12 -> create_time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("create_time",
            "create_time", reader)
        13 -> isSee = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared. The first such field
    // in argument order, starting with id, is the one reported.
    return HotTipsItemBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        is_install = is_install ?: throw Util.missingProperty("is_install", "is_install", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        fromdate = fromdate ?: throw Util.missingProperty("fromdate", "fromdate", reader),
        todate = todate ?: throw Util.missingProperty("todate", "todate", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        popup = popup ?: throw Util.missingProperty("popup", "popup", reader),
        update_time = update_time ?: throw Util.missingProperty("update_time", "update_time",
            reader),
        create_time = create_time ?: throw Util.missingProperty("create_time", "create_time",
            reader),
        isSee = isSee
    )
  }

  override fun toJson(writer: JsonWriter, value_: HotTipsItemBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_install")
    intAdapter.toJson(writer, value_.is_install)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("fromdate")
    intAdapter.toJson(writer, value_.fromdate)
    writer.name("todate")
    intAdapter.toJson(writer, value_.todate)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("popup")
    intAdapter.toJson(writer, value_.popup)
    writer.name("update_time")
    intAdapter.toJson(writer, value_.update_time)
    writer.name("create_time")
    intAdapter.toJson(writer, value_.create_time)
    writer.name("isSee")
    // isSee may be null, and whether its key then appears in the output depends on the writer's
    // serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.isSee)
    writer.endObject()
  }
}
