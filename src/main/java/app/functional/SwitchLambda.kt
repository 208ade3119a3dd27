/*
 * Wraps a payload and an integer kind into a no-argument function whose result depends on the
 * kind. Kind 0 returns the payload itself, and kinds 1, 2 and 4 return a list built by asList.
 * Kind 3 reads the value of a SourceHolder's source. Any other kind pings a Connection.
 */
package app.functional

import holder.SourceHolder

import net.Connection

import tls.CertificateSource

import java.io.IOException
import java.security.cert.Certificate
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException

internal class SwitchLambda(
    private val payload: Any,
    private val kind: Int
) : () -> Any? {
    fun asList(): List<*> {
        return when (kind) {
            1 -> {
                payload as List<*>
            }

            // The payload is a function yielding certificates; an SSLPeerUnverifiedException
            // becomes an empty list instead of propagating.
            2 -> {
                try {
                    @Suppress("UNCHECKED_CAST") val peerCertificates =
                        (payload as () -> List<Certificate>)()
                    peerCertificates
                } catch (e: SSLPeerUnverifiedException) {
                    listOf()
                }
            }
            else -> {
                ((payload as CertificateSource).certificates() as Iterable<*>).map { it as X509Certificate }
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                payload
            }
            1, 2, 4 -> {
                asList()
            }
            3 -> {
                (payload as SourceHolder).source.value()
            }
            else -> {
                val connection = payload as Connection
                // An IOException from the ping is passed to failConnection instead of being
                // thrown, and the call still returns Unit.
                try {
                    connection.writer.ping(false, 2, 0)
                } catch (e: IOException) {
                    connection.failConnection(e)
                }
                Unit
            }
        }
    }

}
