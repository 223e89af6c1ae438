/*
 * Department list response deserialized by Gson, along with a validation code and a message.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class DepartmentListRawResponse(
    @SerializedName("departamentos")
    val departments: List<DepartmentRaw>,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
