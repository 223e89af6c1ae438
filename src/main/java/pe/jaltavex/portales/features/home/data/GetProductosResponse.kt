/*
 * Gson-mapped body of the products request: a status flag, a server message and the product
 * entries.
 */
package pe.jaltavex.portales.features.home.data

import com.google.gson.annotations.SerializedName

data class GetProductosResponse (
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
    @SerializedName("productos")
    val productos: List<ProductoEntity>
)
