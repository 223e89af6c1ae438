/*
 * Gson-mapped record for one plate as the cars API sends it, nesting its exception entries;
 * converted to CarModel in MyCarsEntityKt.
 */
package pe.jaltavex.portales.features.myCars.data

import com.google.gson.annotations.SerializedName

data class MyCarsEntity (
    @SerializedName("id") val id: Int,
    @SerializedName("placa") val placa: String,
    @SerializedName("FlagPicoPlaca") val flagPicoPlaca: Int,
    @SerializedName("ticketLess") val ticketLess: Int,
    @SerializedName("excepcion") val excepcion: List<MyCarsEntityException> = listOf()
)
