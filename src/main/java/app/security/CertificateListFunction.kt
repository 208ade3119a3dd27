/*
 * Supplies a certificate chain on demand through invoke, choosing its source and cleaning step by
 * mode; holder.cleaner, when set, rewrites the chain for a host name.
 */
package app.security

import java.security.cert.Certificate
import java.security.cert.X509Certificate

// mode 0: certificates is a certificate list and argument a host name;
// any other mode: certificates is a CertificateSource and argument an Endpoint
class CertificateListFunction(
    private val holder: CertificateChecker,
    private val certificates: Any?,
    private val argument: Any?,
    private val mode: Int
) : Function0<List<Certificate>?> {
    fun buildCertificateList(): List<Certificate>? {
        when (mode) {
            0 -> {
                var chain = certificates as List<Certificate>
                if (holder.cleaner != null) {
                    // A null result from cleanChain keeps the unmodified chain.
                    chain =
                        holder.cleaner!!.cleanChain(argument as String, chain) ?: chain
                }
                val result = ArrayList<X509Certificate>(chain.size)
                // Every entry is cast to X509Certificate, so a chain holding another certificate
                // type throws ClassCastException.
                for (certificate in chain) {
                    result.add(certificate as X509Certificate)
                }
                return result;
            }
            else -> {
                // This branch needs holder.cleaner set, and the !! throws NullPointerException
                // when it is null; cleanChain's result is returned as is, null included.
                val cleaner = holder.cleaner!!
                val chain = (certificates as CertificateSource).certificates()
                return cleaner.cleanChain((argument as Endpoint).config.hostname, chain)
            }
        }
    }

    override fun invoke(): List<Certificate>? {
        return buildCertificateList()
    }

}
