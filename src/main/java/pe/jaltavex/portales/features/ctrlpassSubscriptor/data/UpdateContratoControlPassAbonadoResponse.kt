/*
 * Gson-mapped update result: validacion 1 means success, and mensaje carries the server text.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data

import com.google.gson.annotations.SerializedName

data class UpdateContratoControlPassAbonadoResponse(
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
