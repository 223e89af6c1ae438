/*
 * Holds one department's code and name, which Gson reads from the JSON keys "codigoDepartamento"
 * and "nombreDepartamento".
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class DepartmentRaw(
    @SerializedName("codigoDepartamento") val departmentCode: String,
    @SerializedName("nombreDepartamento") val departmentName: String
)
