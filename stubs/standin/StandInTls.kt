// The stand-in server's TLS listener: the content service delivers its asset files' addresses without a
// scheme and the app's content store reaches them over https, so the stand-in answers its routes over TLS
// too, with a certificate it holds for 127.0.0.1. The JVM that starts it trusts that certificate (the trust
// store the platform's TLS reads), as a device trusts the real asset host's.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

private val certificate: HeldCertificate by lazy {
    HeldCertificate.Builder().commonName("127.0.0.1").addSubjectAlternativeName("127.0.0.1").build().also { held ->
        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("standin", held.certificate) }
        val file = File.createTempFile("standin-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { trust.store(it, "standin".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(held.certificate).build().sslSocketFactory()
        )
    }
}

/** Starts an https listener on a free port of 127.0.0.1 whose exchanges [handle] answers. */
internal fun startSecure(handle: (HttpExchange) -> Unit): HttpServer {
    val tls = HandshakeCertificates.Builder().heldCertificate(certificate).build()
    return HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(tls.sslContext())
        createContext("/") { handle(it) }
        start()
    }
}
