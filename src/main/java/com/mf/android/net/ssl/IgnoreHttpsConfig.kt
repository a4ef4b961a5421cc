package com.mf.android.net.ssl

import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * No extra checks of its own: the platform's default trust and host name checks.
 */
class IgnoreHttpsConfig : HttpsConfigInterface {
    override fun providerSSLSocketFactory(): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(providerTrustManager()), null)
        return sslContext.socketFactory
    }

    override fun providerTrustManager(): X509TrustManager {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        return tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun providerHostNameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}
