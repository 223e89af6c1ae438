/*
 * Card token record read from and written to JSON by Gson, with each English property bound to the
 * server key in its @SerializedName. Renaming a Kotlin property leaves the JSON unchanged, while
 * editing an annotation string changes which key is read or written.
 */
package pe.jaltavex.portales.features.cards.data

import com.google.gson.annotations.SerializedName

/**
 * bin, lastPan, brand, bank, pan and issuer are declared nullable; every other field is declared
 * non-null.
 */
data class CardTokenEntity(
    @SerializedName("idUsuario")
    val userId: Int,
    @SerializedName("token")
    val token: String,
    @SerializedName("bin")
    val bin: String?,
    @SerializedName("lastpan")
    val lastPan: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("tipoTarjeta")
    val cardType: String,
    @SerializedName("banco")
    val bank: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("pan")
    val pan: String?,
    @SerializedName("issuer")
    val issuer: String?,
    @SerializedName("defecto")
    val defaultCard: Boolean,
    @SerializedName("descuento")
    val discount: Int,
    @SerializedName("type")
    val typeToken: String,
    @SerializedName("orderNumber")
    val orderNumber: String
)
