/*
 * Data class that holds only an integer id, with generated equality and copy.
 */
package pe.jaltavex.portales.features.login.model

data class UserGoogleModel(
    val id: Int,
)
