/*
 * Converts UserInfo to and from a JSON object with Moshi, mapping each of twenty snake_case keys
 * to the property of the same name. At construction it looks up one delegate adapter per value
 * type, and both fromJson and toJson pass every field through those delegates. Reading stores
 * values in nullable locals in whatever order the keys arrive, and builds UserInfo only after the
 * object is closed. A required key that is missing, or one whose value is JSON null, fails with a
 * JsonDataException. Writing always emits the same twenty keys in a fixed order.
 */
package com.ellerix.kidsguard.main.bean

import com.ellerix.kidsguard.data.bean.Device
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the delegate adapters below. The class does not keep
 * it.
 */
class UserInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfo>() {
  /**
   * selectName returns the position of a name in this list, and the when branches in fromJson rely
   * on those positions. For example, "coin" selects 3. A new key must be appended here and get a
   * branch with the next index, or the mapping shifts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "balance",
      "birthday", "coin", "is_registered_behavior", "create_time", "devices", "last_login_time",
      "mobile", "score", "sex", "signature", "subscription", "user_email", "user_id", "user_login",
      "user_nickname", "user_status", "user_url", "distance_unit_type")

  /**
   * One adapter serves all ten String fields. The "avatar" argument only labels this lookup in
   * Moshi's messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * Int::class.java is the primitive type. This adapter serves the seven Int fields that may not
   * be null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "birthday")

  /**
   * javaObjectType asks for boxed Integer, so a JSON null is accepted and read as null instead of
   * being rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "is_registered_behavior")

  /**
   * A parameterized type is needed because List::class.java alone would lose the Device element
   * type at runtime.
   */
  private val listOfDeviceAdapter: JsonAdapter<List<Device>> = moshi.adapter(Types.newParameterizedType(List::class.java, Device::class.java), emptySet(), "devices")

  private val subscriptionAdapter: JsonAdapter<Subscription> = moshi.adapter(Subscription::class.java, emptySet(), "subscription")

  /**
   * The capacity of 30 matches the 30 characters of "GeneratedJsonAdapter(UserInfo)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')') }

  /**
   * Each local stays null until its key is read, so after the loop null means either that the key
   * was absent or, for is_registered_behavior, that its value was null.
   */
  override fun fromJson(reader: JsonReader): UserInfo {
    var avatar: String? = null
    var balance: String? = null
    var birthday: Int? = null
    var coin: Int? = null
    var is_registered_behavior: Int? = null
    var create_time: String? = null
    var devices: List<Device>? = null
    var last_login_time: String? = null
    var mobile: String? = null
    var score: Int? = null
    var sex: Int? = null
    var signature: String? = null
    var subscription: Subscription? = null
    var user_email: String? = null
    var user_id: Int? = null
    var user_login: String? = null
    var user_nickname: String? = null
    var user_status: Int? = null
    var user_url: String? = null
    var distance_unit_type: Int? = null

    reader.beginObject()
    // Keys may come in any order. If a key is repeated, the later value overwrites the earlier
    // one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, while it is being read. A key that never appears
          // fails later, in the constructor call.
          avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
              reader)
        }
        1 -> {
          balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
              "balance", reader)
        }
        2 -> {
          birthday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
              "birthday", reader)
        }
        3 -> {
          coin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin", reader)
        }
        4 -> {
          // This branch has no null check, so a null value and a missing key both leave
          // is_registered_behavior null.
          is_registered_behavior = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          create_time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("create_time",
              "create_time", reader)
        }
        6 -> {
          devices = listOfDeviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices",
              "devices", reader)
        }
        7 -> {
          last_login_time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_login_time", "last_login_time", reader)
        }
        8 -> {
          mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
        }
        9 -> {
          score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
              reader)
        }
        10 -> {
          sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
        }
        11 -> {
          signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
              "signature", reader)
        }
        12 -> {
          subscription = subscriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscription",
              "subscription", reader)
        }
        13 -> {
          user_email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_email",
              "user_email", reader)
        }
        14 -> {
          user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
        }
        15 -> {
          user_login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_login",
              "user_login", reader)
        }
        16 -> {
          user_nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_nickname", "user_nickname", reader)
        }
        17 -> {
          user_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_status",
              "user_status", reader)
        }
        18 -> {
          user_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_url",
              "user_url", reader)
        }
        19 -> {
          distance_unit_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance_unit_type", "distance_unit_type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A name that matches nothing is left unread by selectName. It must be skipped together
          // with its value, otherwise the next loop pass would start in the wrong place.
          reader.skipValue()
        }
      }
    }
    // Closing the object before building means every key has been seen, so the order of keys
    // cannot affect which checks pass.
    reader.endObject()

    // The checks run in argument order, so only the first absent key is reported. For example,
    // JSON that lacks both "coin" and "mobile" fails on "coin".
    return UserInfo(
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
        coin = coin ?: throw Util.missingProperty("coin", "coin", reader),
        is_registered_behavior = is_registered_behavior,
        create_time = create_time ?: throw Util.missingProperty("create_time", "create_time", reader),
        devices = devices ?: throw Util.missingProperty("devices", "devices", reader),
        last_login_time = last_login_time ?: throw Util.missingProperty("last_login_time",
            "last_login_time", reader),
        mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        subscription = subscription ?: throw Util.missingProperty("subscription", "subscription", reader),
        user_email = user_email ?: throw Util.missingProperty("user_email", "user_email", reader),
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        user_login = user_login ?: throw Util.missingProperty("user_login", "user_login", reader),
        user_nickname = user_nickname ?: throw Util.missingProperty("user_nickname",
            "user_nickname", reader),
        user_status = user_status ?: throw Util.missingProperty("user_status", "user_status",
            reader),
        user_url = user_url ?: throw Util.missingProperty("user_url", "user_url", reader),
        distance_unit_type = distance_unit_type ?: throw Util.missingProperty("distance_unit_type", "distance_unit_type", reader)
    )
  }

  /**
   * This adapter refuses a null UserInfo. Callers that need to write null must wrap it with
   * nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: UserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list. Each value's JSON form comes from
    // its delegate adapter.
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("balance")
    stringAdapter.toJson(writer, value_.balance)
    writer.name("birthday")
    intAdapter.toJson(writer, value_.birthday)
    writer.name("coin")
    intAdapter.toJson(writer, value_.coin)
    writer.name("is_registered_behavior")
    nullableIntAdapter.toJson(writer, value_.is_registered_behavior)
    writer.name("create_time")
    stringAdapter.toJson(writer, value_.create_time)
    writer.name("devices")
    listOfDeviceAdapter.toJson(writer, value_.devices)
    writer.name("last_login_time")
    stringAdapter.toJson(writer, value_.last_login_time)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("sex")
    intAdapter.toJson(writer, value_.sex)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("subscription")
    // Subscription is written by its own adapter, so its inner keys are defined in that adapter
    // and not here.
    subscriptionAdapter.toJson(writer, value_.subscription)
    writer.name("user_email")
    stringAdapter.toJson(writer, value_.user_email)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.name("user_login")
    stringAdapter.toJson(writer, value_.user_login)
    writer.name("user_nickname")
    stringAdapter.toJson(writer, value_.user_nickname)
    writer.name("user_status")
    intAdapter.toJson(writer, value_.user_status)
    writer.name("user_url")
    stringAdapter.toJson(writer, value_.user_url)
    writer.name("distance_unit_type")
    intAdapter.toJson(writer, value_.distance_unit_type)
    // Closing the object finishes the write. Nothing is flushed here, so flushing is left to the
    // writer's owner.
    writer.endObject()
  }
}
