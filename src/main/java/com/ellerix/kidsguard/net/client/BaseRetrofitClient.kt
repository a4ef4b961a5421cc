/*
 * Creates the OkHttp client and the Retrofit instance for subclasses. The result of
 * getOkhttpClient is meant to be passed to getRetrofit as its client. Neither method keeps state,
 * so each call builds new instances.
 */
package com.ellerix.kidsguard.net.client

import com.mf.android.net.ssl.HttpsConfigInterface
import com.mf.android.net.ssl.IgnoreHttpsConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

open class BaseRetrofitClient {

    fun getOkhttpClient(
        httpsConfig: HttpsConfigInterface,
        interceptors: List<Interceptor>,
        timeout: Long
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                // An IgnoreHttpsConfig leaves OkHttp's own socket factory, trust manager and
                // hostname verifier in place. Any other config replaces all three.
                if (httpsConfig !is IgnoreHttpsConfig) {
                    sslSocketFactory(httpsConfig.providerSSLSocketFactory(), httpsConfig.providerTrustManager())
                    hostnameVerifier(httpsConfig.providerHostNameVerifier())
                }
            }
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .apply {
                interceptors().addAll(interceptors)
            }
            .build()
    }

    fun getRetrofit(baseUrl: String, okHttpClient: OkHttpClient, converter: Converter.Factory, callAdapter: CallAdapter.Factory?): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .apply {
                // A null factory adds nothing, so only Retrofit's built-in call adapters apply.
                callAdapter?.let { addCallAdapterFactory(it) }
            }
            .addConverterFactory(converter)
            .build()
        return retrofit
    }

}
