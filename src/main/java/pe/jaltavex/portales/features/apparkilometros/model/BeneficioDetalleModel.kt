/*
 * Same fields as BeneficioActivoModel plus usuarioPuntos, so one instance carries both puntos and
 * usuarioPuntos.
 */
package pe.jaltavex.portales.features.apparkilometros.model

data class BeneficioDetalleModel(
    val id: Int,
    val nombre: String,
    val usuarioPuntos: Int,
    val puntos: Int,
    val valor: Double?,
    val idTipo: Int,
    val fotoUrl: String?,
    val descripcion: String,
    val terminosUrl: String,
    val dias: Int,
    val esInterno: Int
)
