package com.mf.android.net.ssl

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * What an HTTPS client needs to check the server: socket factory, trust manager, host names.
 */
interface HttpsConfigInterface {
    fun providerSSLSocketFactory(): SSLSocketFactory
    fun providerTrustManager(): X509TrustManager
    fun providerHostNameVerifier(): HostnameVerifier
}
