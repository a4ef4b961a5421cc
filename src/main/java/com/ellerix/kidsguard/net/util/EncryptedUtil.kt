package com.ellerix.kidsguard.net.util

import com.ellerix.kidsguard.net.BuildConfig
import java.security.MessageDigest
import java.util.UUID

/**
 * Request signing: signature = MD5(timeStamp + randomStr + brand key), hex.
 */
object EncryptedUtil {

    fun getTimestamp(): String = (System.currentTimeMillis() / 1000).toString()

    fun getRandomStr(): String = UUID.randomUUID().toString().replace("-", "").substring(0, 16)

    fun getEncryptedStr(timestamp: String, randomStr: String): String {
        val digest = MessageDigest.getInstance("MD5").digest((timestamp + randomStr + BuildConfig.BRAND).toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
