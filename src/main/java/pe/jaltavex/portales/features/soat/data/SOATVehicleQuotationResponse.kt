/*
 * Carries vehicle details read by Gson from Spanish JSON keys: plate, engine, serial, year,
 * passengers, and class, type, brand, model and use as code-name pairs.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so missing keys yield null and year or passengers need
 * parsing before use; keys match case-sensitively, so CodigoUso and Pasajeros must arrive
 * capitalized.
 */
data class SOATVehicleQuotationResponse(
    @SerializedName("placa")
    val licensePlate: String?,
    @SerializedName("motor")
    val engine: String?,
    @SerializedName("serie")
    val series: String?,
    @SerializedName("codigoClase")
    val vehicleClassCode: String?,
    @SerializedName("nombreClase")
    val vehicleClassName: String?,
    @SerializedName("codigoTipo")
    val vehicleTypeCode: String?,
    @SerializedName("nombreTipo")
    val vehicleTypeName: String?,
    @SerializedName("codigoMarca")
    val manufacturerCode: String?,
    @SerializedName("nombreMarca")
    val manufacturerName: String?,
    @SerializedName("codigoModelo")
    val modelCode: String?,
    @SerializedName("nombreModelo")
    val modelName: String?,
    @SerializedName("anhoFabricacion")
    val yearManufacture: String?,
    @SerializedName("CodigoUso")
    val useCode: String?,
    @SerializedName("nombreUso")
    val useName: String?,
    @SerializedName("Pasajeros")
    val passengers: String?
)
