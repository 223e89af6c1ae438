/*
 * One Gson-decoded year option: a code under codigo and a display text under description.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class YearRaw(
    @SerializedName("codigoAnio")
    val codigo: String,
    @SerializedName("nombreAnio")
    val description: String
)
