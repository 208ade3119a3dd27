package app.security

import java.security.cert.Certificate

/** Gives a certificate chain. */
interface CertificateSource {
    fun certificates(): List<Certificate>
}
