/*
 * Holds one benefit from the active-benefits list as parsed by Gson; its mapper fills a null
 * descripcion, terminos or dias with an empty string or zero.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import com.google.gson.annotations.SerializedName

/**
 * Property names can change freely; parsing binds only the SerializedName keys.
 */
data class BeneficioRaw(
    @SerializedName("id") val id: Int,
    @SerializedName("nombre") val nombre: String,
    @SerializedName("puntos") val puntos: Int,
    @SerializedName("valor") val valor: Double?,
    @SerializedName("idTipo") val idTipo: Int,
    @SerializedName("foto") val foto: String?,
    @SerializedName("descripcion") val descripcion: String?,
    @SerializedName("terminos") val terminos: String?,
    @SerializedName("dias") val dias: Int?
)
