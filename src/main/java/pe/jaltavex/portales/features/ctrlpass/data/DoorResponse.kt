/*
 * Gson shape of the door-open reply; CtrlPassRepository treats validation 1 as success.
 */
package pe.jaltavex.portales.features.ctrlpass.data

import com.google.gson.annotations.SerializedName

data class DoorResponse(
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
