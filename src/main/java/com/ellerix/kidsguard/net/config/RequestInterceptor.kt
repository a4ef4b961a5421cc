/*
 * Adds the configured headers and a signed query string to requests whose host appears in a filter
 * entry, and passes all other requests through unchanged. EncryptedUtil supplies a timestamp and a
 * random string, then computes a signature from both. All three values are sent as query
 * parameters.
 */
package com.ellerix.kidsguard.net.config

import com.ellerix.kidsguard.net.util.EncryptedUtil
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor(
    private val filter: List<String>,
    private val headers: Map<String, String>?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        for (s in filter) {
            // This is a substring test of the filter entry against the host, so an entry holding a
            // longer URL that contains the host also matches. The first match wins and ends the
            // loop.
            if (s.contains(request.url.host)) {
                val builder = request.newBuilder()
                headers?.let { ms ->
                    ms.forEach {
                        // addHeader appends, so a header the request already has ends up with two
                        // values.
                        builder.addHeader(it.key, it.value)
                    }
                }
                val timestamp = EncryptedUtil.getTimestamp()
                val randomStr = EncryptedUtil.getRandomStr()
                val encryptedStr = EncryptedUtil.getEncryptedStr(timestamp, randomStr)
                val url = request.url.newBuilder()
                    .addQueryParameter("timeStamp", timestamp)
                    .addQueryParameter("randomStr", randomStr)
                    .addQueryParameter("signature", encryptedStr)
                    .build()
                val newRequest = builder.url(url).build()
                return chain.proceed(newRequest)
            }
        }
        return chain.proceed(chain.request())
    }
}
