/*
 * Immutable client record with every field nullable, so partially known client data can still be
 * built.
 */
package pe.jaltavex.portales.features.soat.model

import java.time.LocalDateTime

data class SoatCotizacionClientModel(
    val clientId: Int?,
    val documentType: String?,
    val documentNumber: String?,
    val name: String?,
    val fatherLastName: String?,
    val motherLastName: String?,
    val birthDate: LocalDateTime?,
    val gender: String?,
    val email: String?,
    val phoneNumber: String?,
    val department: String?,
    val province: String?,
    val district: String?,
    val roadType: String?,
    val roadName: String?,
    val roadNumber: String?,
)
