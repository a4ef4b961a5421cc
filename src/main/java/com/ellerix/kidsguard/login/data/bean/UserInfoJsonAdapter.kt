/*
 * Converts between JSON objects and UserInfo using Moshi's streaming reader and writer. fromJson
 * reads keys in any order, matches each against a fixed table of twenty names, keeps values in
 * local nullable variables, and builds UserInfo only after the closing brace. It throws if a
 * required key is missing or holds null, and it discards unknown keys. toJson writes all twenty
 * keys in one fixed order. The adapters for the individual fields come from the Moshi instance
 * once, at construction, and both directions reuse them.
 */
package com.ellerix.kidsguard.login.data.bean

import com.ellerix.kidsguard.data.bean.Device
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Field adapters are looked up from the given Moshi instance when this adapter is built, so a type
 * Moshi cannot handle fails here rather than during the first parse.
 */
class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {
    /**
     * Each name's position in this list is the branch number used in fromJson's when: "avatar" is
     * 0, "devices" is 6 and "distance_unit_type" is 19. Inserting or reordering a name shifts
     * every later index, so the branches must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "balance", "birthday",
            "coin", "is_registered_behavior", "create_time", "devices", "last_login_time", "mobile",
            "score", "sex", "signature", "subscription", "user_email", "user_id", "user_login",
            "user_nickname", "user_status", "user_url", "distance_unit_type")

    /**
     * Shared by every string field, not just avatar. The "avatar" argument is only the property
     * name Moshi reports if it cannot create the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "avatar")

    /**
     * Built from the primitive Int class and used for the required numeric fields. It is kept
     * separate from the boxed adapter below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "birthday")

    /**
     * Built from the boxed Integer class so that a JSON null can come back as a Kotlin null. Only
     * is_registered_behavior uses it, and that is the one field fromJson lets stay null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "is_registered_behavior")

    /**
     * Types.newParameterizedType keeps the Device element type, which List::class.java alone would
     * lose to erasure. Without it, elements would not be read as Device.
     */
    private val listOfDeviceAdapter: JsonAdapter<List<Device>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Device::class.java), emptySet(), "devices")

    private val subscriptionAdapter: JsonAdapter<Subscription> = moshi.adapter(Subscription::class.java,
            emptySet(), "subscription")

    /**
     * The capacity of 30 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 8 for "UserInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }

    /**
     * Each local stays null until its key is seen, so null means "not present yet". If the same
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserInfo {
        var avatar: String? = null
        var balance: String? = null
        var birthday: Int? = null
        var coin: Int? = null
        var isRegisteredBehavior: Int? = null
        var createTime: String? = null
        var devices: List<Device>? = null
        var lastLoginTime: String? = null
        var mobile: String? = null
        var score: Int? = null
        var sex: Int? = null
        var signature: String? = null
        var subscription: Subscription? = null
        var userEmail: String? = null
        var userId: Int? = null
        var userLogin: String? = null
        var userNickname: String? = null
        var userStatus: Int? = null
        var userUrl: String? = null
        var distanceUnitType: Int? = null
        // Throws if the next token is not the start of an object, so the caller must have the
        // reader positioned at a JSON object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a name not in the
            // table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including nested objects or
                    // arrays, are consumed. Extra fields sent by the server therefore do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avatar = stringAdapter.fromJson(reader)
                    // A key that is present but explicitly null fails here with unexpectedNull.
                    // This is a different error from a key that never appears, which is reported
                    // only after the loop.
                    if (avatar == null) {
                        throw Util.unexpectedNull("avatar", "avatar", reader)
                    }
                }
                1 -> {
                    balance = stringAdapter.fromJson(reader)
                    if (balance == null) {
                        throw Util.unexpectedNull("balance", "balance", reader)
                    }
                }
                2 -> {
                    birthday = intAdapter.fromJson(reader)
                    if (birthday == null) {
                        throw Util.unexpectedNull("birthday", "birthday", reader)
                    }
                }
                3 -> {
                    coin = intAdapter.fromJson(reader)
                    if (coin == null) {
                        throw Util.unexpectedNull("coin", "coin", reader)
                    }
                }
                4 -> {
                    // There is no null check, so an explicit null and a missing key both leave
                    // this null, and UserInfo receives it as is.
                    isRegisteredBehavior = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    createTime = stringAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw Util.unexpectedNull("create_time", "create_time", reader)
                    }
                }
                6 -> {
                    // An empty JSON array passes and yields an empty list; only null is rejected.
                    devices = listOfDeviceAdapter.fromJson(reader)
                    if (devices == null) {
                        throw Util.unexpectedNull("devices", "devices", reader)
                    }
                }
                7 -> {
                    lastLoginTime = stringAdapter.fromJson(reader)
                    if (lastLoginTime == null) {
                        throw Util.unexpectedNull("last_login_time", "last_login_time", reader)
                    }
                }
                8 -> {
                    mobile = stringAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                9 -> {
                    score = intAdapter.fromJson(reader)
                    if (score == null) {
                        throw Util.unexpectedNull("score", "score", reader)
                    }
                }
                10 -> {
                    sex = intAdapter.fromJson(reader)
                    if (sex == null) {
                        throw Util.unexpectedNull("sex", "sex", reader)
                    }
                }
                11 -> {
                    signature = stringAdapter.fromJson(reader)
                    if (signature == null) {
                        throw Util.unexpectedNull("signature", "signature", reader)
                    }
                }
                12 -> {
                    // The nested object is parsed by the Subscription adapter obtained from Moshi,
                    // so its own rules for missing or null fields apply inside this call.
                    subscription = subscriptionAdapter.fromJson(reader)
                    if (subscription == null) {
                        throw Util.unexpectedNull("subscription", "subscription", reader)
                    }
                }
                13 -> {
                    userEmail = stringAdapter.fromJson(reader)
                    if (userEmail == null) {
                        throw Util.unexpectedNull("user_email", "user_email", reader)
                    }
                }
                14 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                15 -> {
                    userLogin = stringAdapter.fromJson(reader)
                    if (userLogin == null) {
                        throw Util.unexpectedNull("user_login", "user_login", reader)
                    }
                }
                16 -> {
                    userNickname = stringAdapter.fromJson(reader)
                    if (userNickname == null) {
                        throw Util.unexpectedNull("user_nickname", "user_nickname", reader)
                    }
                }
                17 -> {
                    userStatus = intAdapter.fromJson(reader)
                    if (userStatus == null) {
                        throw Util.unexpectedNull("user_status", "user_status", reader)
                    }
                }
                18 -> {
                    userUrl = stringAdapter.fromJson(reader)
                    if (userUrl == null) {
                        throw Util.unexpectedNull("user_url", "user_url", reader)
                    }
                }
                19 -> {
                    distanceUnitType = intAdapter.fromJson(reader)
                    if (distanceUnitType == null) {
                        throw Util.unexpectedNull("distance_unit_type", "distance_unit_type",
                                reader)
                    }
                }
            }
        }
        // Consumes the closing brace so the reader sits just past this object when fromJson
        // returns, which a caller parsing an enclosing array or object depends on.
        reader.endObject()
        // Each required argument uses an elvis throw, so the first absent key in argument order is
        // reported through missingProperty. For example, JSON with every key except "coin" and
        // "mobile" fails on "coin". When only the optional is_registered_behavior is absent, the
        // object is still built.
        return UserInfo(
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
                birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
                coin = coin ?: throw Util.missingProperty("coin", "coin", reader),
                is_registered_behavior = isRegisteredBehavior,
                create_time = createTime ?: throw Util.missingProperty("create_time", "create_time",
                        reader),
                devices = devices ?: throw Util.missingProperty("devices", "devices", reader),
                last_login_time = lastLoginTime ?: throw Util.missingProperty("last_login_time",
                        "last_login_time", reader),
                mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader),
                sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature",
                        reader),
                subscription = subscription ?: throw Util.missingProperty("subscription",
                        "subscription", reader),
                user_email = userEmail ?: throw Util.missingProperty("user_email", "user_email",
                        reader),
                user_id = userId ?: throw Util.missingProperty("user_id", "user_id", reader),
                user_login = userLogin ?: throw Util.missingProperty("user_login", "user_login",
                        reader),
                user_nickname = userNickname ?: throw Util.missingProperty("user_nickname",
                        "user_nickname", reader),
                user_status = userStatus ?: throw Util.missingProperty("user_status", "user_status",
                        reader),
                user_url = userUrl ?: throw Util.missingProperty("user_url", "user_url", reader),
                distance_unit_type = distanceUnitType ?: throw
                Util.missingProperty("distance_unit_type", "distance_unit_type", reader)
        )
    }

    /**
     * A null UserInfo is rejected outright. Callers that need to write null must wrap this adapter
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, in the same order as the names in options, so output always has
        // all twenty keys before the object closes.
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("balance")
        stringAdapter.toJson(writer, value.balance)
        writer.name("birthday")
        intAdapter.toJson(writer, value.birthday)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("is_registered_behavior")
        // The only value here that may be null; the boxed adapter passes it to the writer instead
        // of failing.
        nullableIntAdapter.toJson(writer, value.is_registered_behavior)
        writer.name("create_time")
        stringAdapter.toJson(writer, value.create_time)
        writer.name("devices")
        // Delegates to the list adapter, which writes a JSON array and serializes each Device with
        // Moshi's Device adapter.
        listOfDeviceAdapter.toJson(writer, value.devices)
        writer.name("last_login_time")
        stringAdapter.toJson(writer, value.last_login_time)
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("sex")
        intAdapter.toJson(writer, value.sex)
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        writer.name("subscription")
        // Writes the nested object through the Subscription adapter, mirroring how fromJson reads
        // it.
        subscriptionAdapter.toJson(writer, value.subscription)
        writer.name("user_email")
        stringAdapter.toJson(writer, value.user_email)
        writer.name("user_id")
        intAdapter.toJson(writer, value.user_id)
        writer.name("user_login")
        stringAdapter.toJson(writer, value.user_login)
        writer.name("user_nickname")
        stringAdapter.toJson(writer, value.user_nickname)
        writer.name("user_status")
        intAdapter.toJson(writer, value.user_status)
        writer.name("user_url")
        stringAdapter.toJson(writer, value.user_url)
        writer.name("distance_unit_type")
        intAdapter.toJson(writer, value.distance_unit_type)
        // Closes the object opened by beginObject above; every name written in between must be
        // followed by exactly one value, or the writer rejects the next call.
        writer.endObject()
    }
}
