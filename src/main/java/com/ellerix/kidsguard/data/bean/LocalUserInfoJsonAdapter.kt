/*
 * Converts LocalUserInfo to and from JSON objects through Moshi. One string adapter handles the
 * seven text fields, and one int adapter handles isAutoRenewal, isVip and unitType; both are built
 * once in init and shared by both directions. fromJson reads keys in any order into locals. It
 * then copies onto a fresh LocalUserInfo only the keys that appeared, so absent keys keep the
 * object's defaults. toJson writes the ten keys in one fixed order.
 */
package com.ellerix.kidsguard.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocalUserInfo>() {
    /**
     * Key order here fixes the indexes selectName returns, 0 for email through 9 for unitType, and
     * these must match the when branches below; reordering one side alone would route values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "expiredTime", "isAutoRenewal", "isVip", "minPrice", "nickName", "notificationEmail", "productName", "profile", "unitType")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val intAdapter: JsonAdapter<Int>

    override fun fromJson(reader: JsonReader): LocalUserInfo {
        var email: String? = null
        // Each Set flag records that its key was present even when its value was JSON null, so an
        // explicit null can replace a default. The Int fields need no flags because a null there
        // throws.
        var emailSet: Boolean = false
        var expiredTime: String? = null
        var expiredTimeSet: Boolean = false
        var isAutoRenewal: Int? = null
        var isVip: Int? = null
        var minPrice: String? = null
        var minPriceSet: Boolean = false
        var nickName: String? = null
        var nickNameSet: Boolean = false
        var notificationEmail: String? = null
        var notificationEmailSet: Boolean = false
        var productName: String? = null
        var productNameSet: Boolean = false
        var profile: String? = null
        var profileSet: Boolean = false
        var unitType: Int? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                1 -> {
                    expiredTime = this.nullableStringAdapter.fromJson(reader)
                    expiredTimeSet = true
                }
                2 -> {
                    isAutoRenewal = this.intAdapter.fromJson(reader)
                    // A JSON null for a non-null Int field raises a JsonDataException naming the
                    // field and the reader path.
                    if (isAutoRenewal == null) {
                        throw Util.unexpectedNull("isAutoRenewal", "isAutoRenewal", reader)
                    }
                }
                3 -> {
                    isVip = this.intAdapter.fromJson(reader)
                    if (isVip == null) {
                        throw Util.unexpectedNull("isVip", "isVip", reader)
                    }
                }
                4 -> {
                    minPrice = this.nullableStringAdapter.fromJson(reader)
                    minPriceSet = true
                }
                5 -> {
                    nickName = this.nullableStringAdapter.fromJson(reader)
                    nickNameSet = true
                }
                6 -> {
                    notificationEmail = this.nullableStringAdapter.fromJson(reader)
                    notificationEmailSet = true
                }
                7 -> {
                    productName = this.nullableStringAdapter.fromJson(reader)
                    productNameSet = true
                }
                8 -> {
                    profile = this.nullableStringAdapter.fromJson(reader)
                    profileSet = true
                }
                9 -> {
                    unitType = this.intAdapter.fromJson(reader)
                    if (unitType == null) {
                        throw Util.unexpectedNull("unitType", "unitType", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Fields start at whatever LocalUserInfo's no-arg constructor sets, and only keys seen in
        // the JSON override them.
        val result: LocalUserInfo = LocalUserInfo()
        return result.apply {
            // For example, {"email":null} sets email to null, while input without an email key
            // leaves email at its constructor default.
            this.email = if (emailSet) email else this.email
            this.expiredTime = if (expiredTimeSet) expiredTime else this.expiredTime
            // A missing int key leaves the default: for {"isVip":1} only isVip changes, and
            // isAutoRenewal and unitType keep their initial values.
            this.isAutoRenewal = isAutoRenewal ?: this.isAutoRenewal
            this.isVip = isVip ?: this.isVip
            this.minPrice = if (minPriceSet) minPrice else this.minPrice
            this.nickName = if (nickNameSet) nickName else this.nickName
            this.notificationEmail = if (notificationEmailSet) notificationEmail else this.notificationEmail
            this.productName = if (productNameSet) productName else this.productName
            this.profile = if (profileSet) profile else this.profile
            this.unitType = unitType ?: this.unitType
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocalUserInfo?) {
        // Null input is rejected rather than written as JSON null; nullable writes go through a
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list used for reading.
        writer.beginObject()
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("expiredTime")
        this.nullableStringAdapter.toJson(writer, value_.expiredTime)
        writer.name("isAutoRenewal")
        this.intAdapter.toJson(writer, value_.isAutoRenewal)
        writer.name("isVip")
        this.intAdapter.toJson(writer, value_.isVip)
        writer.name("minPrice")
        this.nullableStringAdapter.toJson(writer, value_.minPrice)
        writer.name("nickName")
        this.nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("notificationEmail")
        this.nullableStringAdapter.toJson(writer, value_.notificationEmail)
        writer.name("productName")
        this.nullableStringAdapter.toJson(writer, value_.productName)
        writer.name("profile")
        this.nullableStringAdapter.toJson(writer, value_.profile)
        writer.name("unitType")
        this.intAdapter.toJson(writer, value_.unitType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 equals the length of GeneratedJsonAdapter(LocalUserInfo), so the builder
        // never resizes.
        val sb = StringBuilder(35).apply { append("GeneratedJsonAdapter").append("(").append("LocalUserInfo").append(")") }
        return sb.toString()
    }

    init {
        val emptySet = emptySet<Annotation>()
        // The "email" argument only labels this lookup in Moshi's error messages; the adapter
        // itself serves all seven string fields.
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "email")
        val emptySet2 = emptySet<Annotation>()
        this.intAdapter = moshi.adapter(Int::class.java, emptySet2, "isAutoRenewal")
    }
}
