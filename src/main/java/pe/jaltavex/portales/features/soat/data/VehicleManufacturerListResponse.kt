/*
 * Gson decodes one reply into this: brand, use-type and class lists arrive together, alongside an
 * integer validation code and a text message.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class VehicleManufacturerListResponse(
    @SerializedName("marcaVehiculos")
    val manufacturers: List<VehicleManufactureRaw>,

    @SerializedName("tipoUso")
    val uses: List<UseTypeRaw>,

    @SerializedName("claseVehiculos")
    val classes: List<VehicleClassRaw>,

    @SerializedName("validacion")
    val validation: Int,

    @SerializedName("mensaje")
    val message: String
)
