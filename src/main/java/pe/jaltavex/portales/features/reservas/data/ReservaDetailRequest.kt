package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenRaw

/**
 * Wire keys are case-sensitive and several differ from the property names (idPlaya, idTipodoc,
 * rSocial, AutorizarPayme). Renaming a property is safe, but changing a key is not. With default
 * Gson settings, null optional fields are left out of the JSON.
 */
data class ReservaDetailRequest(
    @SerializedName("id")               val id: String,
    @SerializedName("idPlaya")          val playaId: Int,
    @SerializedName("idCaja")           val cajaId: String,
    @SerializedName("fechaInicio")      val fechaInicio: String,
    @SerializedName("fechaFin")         val fechaFin: String,
    @SerializedName("idPortalespass")   val idPortalespass: String,
    @SerializedName("guardiania")       val guardiania: ReservaGuardianiaResponse,
    @SerializedName("tarifa")           val tarifa: ReservaTarifaResponse,
    @SerializedName("cancelacion")      val cancelacion: ReservaCancelacionResponse?,
    @SerializedName("cliente")          val cliente: ReservaClienteRequest,
    @SerializedName("idTipodoc")        val commercialDocumentId: String?,
    @SerializedName("rSocial")          val businessName: String?,
    @SerializedName("ruc")              val ruc: String?,
    @SerializedName("so")               val so: String,
    @SerializedName("versionApp")       val versionApp: String,
    @SerializedName("imei")             val imei: String,
    @SerializedName("idUsuario")        val usuarioId: Int,
    @SerializedName("AutorizarPayme")   val authorizePayment: AuthorizeTokenRaw?
)
