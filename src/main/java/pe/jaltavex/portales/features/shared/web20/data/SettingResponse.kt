/*
 * Gson shape of the settings reply: gateway configuration and a billing address, plus the
 * validacion and mensaje keys that report whether the request succeeded.
 */
package pe.jaltavex.portales.features.shared.web20.data

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave null in a non-null
 * String, or 0 in limit or validation.
 */
data class SettingResponse(
    @SerializedName("environment")
    val environment: String,
    @SerializedName("publicKey")
    val publicKey: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("merchantCode")
    val merchantCode: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("urlIPN")
    val urlIPN: String,
    @SerializedName("limit")
    val limit: Double,
    @SerializedName("street")
    val street: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
)
