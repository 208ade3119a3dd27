package app.security

import java.security.cert.Certificate

/** Checks certificate chains, cleaning them first when it has a cleaner. */
class CertificateChecker(val cleaner: ChainCleaner?) {
    /** Reduces a server's chain to the path that ends at a trusted root. */
    interface ChainCleaner {
        fun cleanChain(hostname: String, chain: List<Certificate>): List<Certificate>?
    }
}
