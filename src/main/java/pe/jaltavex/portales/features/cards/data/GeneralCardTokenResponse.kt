/*
 * Gson-mapped reply that carries only a validacion code and a mensaje text.
 */
package pe.jaltavex.portales.features.cards.data

import com.google.gson.annotations.SerializedName

data class GeneralCardTokenResponse(
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
