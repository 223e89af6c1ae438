/*
 * Carries an authorization result with two required identifiers, while the operation date, code,
 * pan and brand may be null.
 */
package pe.jaltavex.portales.features.suscriptor.model

import java.time.LocalDateTime

data class PayAuthorizeModel(
    val operationId: String,
    val authorizationId: String,
    val operationDate: LocalDateTime?,
    val code: String?,
    val pan: String?,
    val brand: String?
)
