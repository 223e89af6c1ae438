/*
 * Immutable value holder whose dates stay unparsed strings; idPlaya and playa are the only
 * nullable fields.
 */
package pe.jaltavex.portales.features.apparkilometros.model

data class BeneficioAsignadoModel(
    val idBeneficio: Int,
    val idUsuarioBeneficio: Int,
    val nombre: String,
    val fechaCanje: String,
    val fechaVencimiento: String,
    val esInterno: Int,
    val codigo: String,
    val idPlaya: Int?,
    val playa: String?
)
