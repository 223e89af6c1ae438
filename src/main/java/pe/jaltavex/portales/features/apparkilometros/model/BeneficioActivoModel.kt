/*
 * Immutable value holder listed inside BeneficiosActivosModel; only valor and fotoUrl may be null.
 */
package pe.jaltavex.portales.features.apparkilometros.model

data class BeneficioActivoModel(
    val id: Int,
    val nombre: String,
    val puntos: Int,
    val valor: Double?,
    val idTipo: Int,
    val fotoUrl: String?,
    val descripcion: String,
    val terminosUrl: String,
    val dias: Int,
    val esInterno: Int
)
