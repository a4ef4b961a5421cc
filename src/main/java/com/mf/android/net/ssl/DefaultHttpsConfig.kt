/*
 * Builds TLS settings that accept a server only when the platform's default trust check passes and
 * the leaf certificate's subject and issuer names are both listed, and that accept a hostname only
 * when it is listed. providerSSLSocketFactory puts the trust manager into a new TLS context, while
 * the hostname verifier is returned separately. The init block stores the three constructor lists
 * in the fields.
 */
package com.mf.android.net.ssl

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class DefaultHttpsConfig(trustSubjects:List<String>,trustIssuers:List<String>,trustHostNames:List<String>): HttpsConfigInterface {
    private val trustHostNames: List<String>
    private val trustIssuers: List<String>
    private val trustSubjects: List<String>
    //返回X509TrustManager
    override fun providerTrustManager(): X509TrustManager {
        return object : X509TrustManager {
            @Throws(CertificateException::class)
            override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
            }

            @Throws(CertificateException::class)
            override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
                // 系统默认的检验
                try {
                    // Passing a null keystore makes the factory load the platform's default trust
                    // anchors; a CertificateException from any of its managers propagates and
                    // rejects the chain.
                    val tmf = TrustManagerFactory
                        .getInstance("X509")
                    tmf.init(null as KeyStore?)
                    val trustManagers = tmf.trustManagers
                    for (trustManager in trustManagers) {
                        (trustManager as X509TrustManager).checkServerTrusted(chain, authType)
                    }
                } catch (e: NoSuchAlgorithmException) {
                    // Only missing-algorithm and keystore errors are caught here, so the name
                    // check below still runs after them.
                    e.printStackTrace()
                } catch (e: KeyStoreException) {
                    e.printStackTrace()
                }

                // 服务器TLS证书核验
                val serverCert = chain!![0]
                val subject = serverCert.subjectDN.name
                val issuer = serverCert.issuerDN.name
                // Names are compared as exact strings taken from the leaf certificate chain[0]; an
                // empty list rejects every server.
                if (!trustSubjects.contains(subject) || !trustIssuers.contains(issuer)) {
                    throw CertificateException()
                }
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
        }
    }

    //返回HostnameVerifier
    override fun providerHostNameVerifier(): HostnameVerifier {
        // The match is exact and case-sensitive, the session is ignored, and an empty list rejects
        // every host.
        return HostnameVerifier { hostname, session -> //http请求https的URL都会用此对象去校验主机域名是否合法。
            hostname in trustHostNames
        }
    }

    //返回SSLSocketFactory
    override fun providerSSLSocketFactory(): SSLSocketFactory {
        // Each call creates a new context and trust manager; null key managers mean no client
        // certificate is offered.
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(
            null,
            arrayOf<TrustManager>(providerTrustManager()),
            SecureRandom()
        )
        return sslContext.socketFactory
    }

    init {
        this.trustSubjects = trustSubjects
        this.trustIssuers = trustIssuers
        this.trustHostNames = trustHostNames
    }
}
