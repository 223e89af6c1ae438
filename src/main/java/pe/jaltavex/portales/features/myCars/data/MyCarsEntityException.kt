/*
 * Gson-mapped exception entry, an id with a name, nested inside MyCarsEntity.
 */
package pe.jaltavex.portales.features.myCars.data

import com.google.gson.annotations.SerializedName

data class MyCarsEntityException (
    @SerializedName("id") val id: Int,
    @SerializedName("nombre") val nombre: String
)
