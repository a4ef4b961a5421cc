/*
 * Copies a Builder's settings and builds the OkHttp and Retrofit instances only on the first
 * create call. Each service proxy is then cached by its interface class. newBuilder copies the
 * settings back into a Builder so a variant client can be derived. The derived client starts with
 * its own empty cache and no built instances. The settings stay public vars, but changing them
 * after the first create has no effect, because the clients are already built.
 */
package com.ellerix.kidsguard.net.client

import com.mf.android.net.ssl.HttpsConfigInterface
import com.mf.android.net.ssl.IgnoreHttpsConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.toImmutableList
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitClient(builder: Builder) : BaseRetrofitClient() {

    var baseUrl: String = builder.baseUrl
    var httpsConfig: HttpsConfigInterface = builder.httpsConfig
    val interceptors: List<Interceptor> = builder.interceptors.toImmutableList()
    var timeout: Long = builder.timeout
    var callAdapter: CallAdapter.Factory? = builder.callAdapter
    var converter: Converter.Factory = builder.converter

    private var mOkHttpClient: OkHttpClient? = null
    private var mRetrofitClient: Retrofit? = null
    /**
     * Keyed by service interface class, so repeated create calls for one interface return the same
     * proxy without calling Retrofit again.
     */
    private val mCacheServiceMap = HashMap<Class<*>, Any>()

    fun newBuilder(): Builder {
        return Builder(this)
    }

    private fun initClient() {
        mOkHttpClient = getOkhttpClient(httpsConfig, interceptors, timeout)
        mRetrofitClient = getRetrofit(baseUrl, mOkHttpClient!!, converter, callAdapter)
    }

    /**
     * 创建service
     * @return 请求的service
     */
    fun <S> create(serviceClass: Class<S>): S? {
        if (mCacheServiceMap.containsKey(serviceClass)) {
            return mCacheServiceMap[serviceClass] as S?
        }

        // Lazy set-up means a client that never creates a service never builds an OkHttp client.
        if (mRetrofitClient == null) {
            initClient()
        }
        // Only a non-null proxy is stored, so a null result is not cached and a later call tries
        // again.
        return mRetrofitClient?.create(serviceClass)?.apply {
            mCacheServiceMap[serviceClass] = this
        }
    }

    class Builder {

        internal var baseUrl: String = ""
        internal var httpsConfig: HttpsConfigInterface = IgnoreHttpsConfig()
        internal var callAdapter: CallAdapter.Factory? = null // Android默认实现
        internal val interceptors: MutableList<Interceptor> = mutableListOf()
        /**
         * Connect timeout in milliseconds: 15 * 1000 gives 15000 ms, that is 15 seconds.
         */
        internal var timeout: Long = 15 * 1000L
        internal var converter: Converter.Factory = MoshiConverterFactory.create()

        constructor()

        /**
         * Copies every setting of an existing client. Interceptors are appended to this builder's
         * own list, so adding more here leaves that client's list unchanged.
         */
        constructor(client: RetrofitClient) {
            baseUrl = client.baseUrl
            httpsConfig = client.httpsConfig
            callAdapter = client.callAdapter
            interceptors.addAll(client.interceptors)
            converter = client.converter
            timeout = client.timeout
        }

        fun baseUrl(baseUrl: String) = apply {
            this.baseUrl = baseUrl
        }

        fun httpsConfig(config: HttpsConfigInterface) = apply {
            this.httpsConfig = config
        }

        fun addInterceptor(interceptor: Interceptor) = apply {
            this.interceptors.add(interceptor)
        }

        fun timeout(timeout: Long) = apply {
            this.timeout = timeout
        }

        fun callAdapter(callAdapter: CallAdapter.Factory) = apply {
            this.callAdapter = callAdapter
        }

        fun converterFactory(converter: Converter.Factory) = apply {
            this.converter = converter
        }

        /**
         * Each build call gives a new client with its own empty service cache, even from the same
         * builder.
         */
        fun build() = RetrofitClient(this)

    }

}
