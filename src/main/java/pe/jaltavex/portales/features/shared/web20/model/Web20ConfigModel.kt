/*
 * Groups thirteen configuration values into one immutable data class, which generates equality,
 * hashing, copy and destructuring from its constructor properties.
 */
package pe.jaltavex.portales.features.shared.web20.model

data class Web20ConfigModel(
    val environment: String,
    val publicKey: String,
    val merchantCode: String,
    val currency: String,
    val channel: String,
    val logo: String,
    val urlIPN: String,
    val limit: Double,
    val street: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
)
