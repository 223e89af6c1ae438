/*
 * Declares the JSON body Gson writes for an abonado purchase: flat vehicle, station, tariff,
 * weekday and consent fields, plus a nested payment authorization object that the asRequest mapper
 * fills in.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenRaw

data class PurchaseAbonadoRequest(
    @SerializedName("so")
    val so: String,
    @SerializedName("versionApp")
    val versionApp: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("placa")
    val placa: String,
    @SerializedName("fechaInicioVigencia")
    val startDate: String,
    @SerializedName("codCanal")
    val canalId: String,
    @SerializedName("cantidad")
    val cantidad: Int = 1,
    @SerializedName("tarifa")
    val tarifa: Double = 0.00,
    @SerializedName("idCentroCosto")
    val centroCostoId: String,
    @SerializedName("idEstacionamiento")
    val estacionamientoId: String,
    @SerializedName("nombrePlaya")
    val estacionamiento: String,
    @SerializedName("lu")
    val monday: Boolean,
    @SerializedName("ma")
    val tuesday: Boolean,
    @SerializedName("mi")
    val wednesday: Boolean,
    @SerializedName("ju")
    val thursday: Boolean,
    @SerializedName("vi")
    val friday: Boolean,
    @SerializedName("sa")
    val saturday: Boolean,
    @SerializedName("do")
    val sunday: Boolean,
    @SerializedName("checkTermino")
    val checkTermino: Boolean,
    @SerializedName("checkPolitica")
    val checkPolitica: Boolean,
    @SerializedName("AutorizarPayme")
    val payme: AuthorizeTokenRaw
)
