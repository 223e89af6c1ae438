/*
 * Decoded year-list reply: years under tipos, beside the usual integer validation code and
 * message.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class YearResponseRaw(

    @SerializedName("anios")
    val tipos: List<YearRaw>,

    @SerializedName("validacion")
    val validation: Int,

    @SerializedName("mensaje")
    val message: String
)
