package pe.jaltavex.portales.features.enuna.data.eventual

import com.google.gson.annotations.SerializedName

/**
 * The parking list is read from the JSON key excepcion, and validation may be null.
 */
data class EnUnaParkingListResponse(
    @SerializedName("excepcion") val parkings: List<EnUnaParkingEntity>,
    @SerializedName("validacion") val validation: Int?,
    @SerializedName("mensaje") val message: String,
)
