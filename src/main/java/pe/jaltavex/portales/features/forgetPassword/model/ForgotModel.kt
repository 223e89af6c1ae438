/*
 * Immutable data holder carrying a single integer id with value-based equality.
 */
package pe.jaltavex.portales.features.forgetPassword.model

data class ForgotModel(
    val id: Int
)
