/*
 * Converts HotTipsItemBean to and from a JSON object with Moshi, using an int adapter, a string
 * adapter and a nullable boolean adapter that are built once from the Moshi instance and shared by
 * reading and writing. Reading stores each field in a local, skips unknown keys, and builds the
 * bean only after the whole object has been consumed, so every required key may appear anywhere in
 * the object. Writing emits all fourteen keys in a fixed order. When a field is added or renamed,
 * the options list and the index branches in fromJson must be changed together.
 */
package com.ellerix.kidsguard.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotTipsItemBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotTipsItemBean>() {
  /**
   * The position of each name is the index selectName returns, so inserting a name shifts every
   * later branch in fromJson's when; for example "title" is 2 and "isSee" is 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "is_install", "title",
      "description", "date", "fromdate", "todate", "image", "icon", "url", "popup", "update_time",
      "create_time", "isSee")

  /**
   * Shared by the seven Int fields; a JSON null or a value that is not an Int is rejected with an
   * exception, not defaulted.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Boxed Boolean adapter, so isSee may be JSON null; it is the only field that fromJson does not
   * require.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSee")

  public override fun toString(): String = "GeneratedJsonAdapter(HotTipsItemBean)"

  public override fun fromJson(reader: JsonReader): HotTipsItemBean {
    // Locals start null so that, after the loop, null means the key never appeared; a duplicate
    // key simply overwrites the earlier value.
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
      // selectName returns -1 without consuming an unmatched name, which is why the unknown branch
      // must skip both the name and its value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> is_install = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_install",
            "is_install", reader)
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
        // No null check here: a JSON null and an absent isSee both leave it null.
        13 -> isSee = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only now, after endObject, and the first missing one in this
    // argument order throws; for example, an object lacking both url and popup reports url.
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

  /**
   * Throws instead of writing JSON null; a caller that may hold a null bean needs this adapter
   * wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: HotTipsItemBean?) {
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
    // Under Moshi's default of not serializing nulls, a null isSee leaves out this key, while the
    // other thirteen keys are always written.
    writer.name("isSee")
    nullableBooleanAdapter.toJson(writer, value_.isSee)
    writer.endObject()
  }
}
