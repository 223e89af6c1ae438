/*
 * Decoded model-list reply: the models beside the same integer validation code and message that
 * the brand reply carries.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class VehicleModelListResponse(
    @SerializedName("modeloVehiculos")
    val models: List<VehicleModelRaw>,

    @SerializedName("validacion")
    val validation: Int,

    @SerializedName("mensaje")
    val message: String
)
