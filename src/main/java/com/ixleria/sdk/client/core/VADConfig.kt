/*
 * Holds the settings of one payment session and, when an instance is created, derives the HTTPS
 * domain and the payment endpoint URL from the form token. Option flags and labels are read from
 * the options map with defaults. clean clears the per-payment results so the same object can serve
 * another payment attempt.
 */
package com.ixleria.sdk.client.core

import com.ixleria.sdk.Lyra
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.util.ErrorTracker
import com.ixleria.sdk.util.PlatformMapper
import org.json.JSONObject

class VADConfig(internal val publicKey: String,
                internal val formToken: String,
                internal val mode: String = "TEST",
                internal val apiRestVersion: String,
                internal var jSessionId: String,
                internal var shopName: String,
                internal var options: HashMap<String, Any?> = hashMapOf()) {

    internal var deviceInfo = JSONObject()
    internal var instructionResult = JSONObject()
    internal var redirectResult = JSONObject()
    internal var ecsPaymentId = ""
    /**
     * Computed once at construction from apiRestVersion and jSessionId, so later changes to
     * jSessionId do not update it. Construction throws if no secure domain is found.
     */
    internal var serverUrl = this.getServerUrl()
    internal var domain = this.getDomain()

    /**
     * A missing key or a null value gives false, while a non-Boolean value under the key throws
     * ClassCastException.
     */
    val scanEnabled: Boolean
        get() = this.options["cardScanningEnabled"] as Boolean? ?: false
    val nfcEnabled: Boolean
        get() = this.options["nfcEnabled"] as Boolean? ?: false
    val customPayButtonLabel: String?
        get() = this.options["CustomPayButtonLabel"] as String?
    val customHeaderLabel: String?
        get() = this.options["CustomHeaderLabel"] as String?
    val customPopupLabel: String?
        get() = this.options["CustomPopupLabel"] as String?

    fun clean() {
        // Only per-payment results are reset; device info, options and the derived URLs stay as
        // they are.
        this.instructionResult = JSONObject()
        this.redirectResult = JSONObject()
        this.ecsPaymentId = ""
    }

    private fun getServerUrl(): String {
        // Example: with apiRestVersion "V4", the path after the domain becomes
        // api-payment/V4/Charge/Public/ProcessPayment/2.
        val url = this.getDomain() + "/" + "api-payment/###API_VERSION###/Charge/Public/ProcessPayment/2".replace("###API_VERSION###", apiRestVersion)
        ErrorTracker.addExtra("serverUrl", url)
        // An empty session id leaves the URL unchanged; otherwise it is appended as a ;jsessionid=
        // path parameter.
        if (this.jSessionId.isNotEmpty()) {
            return "$url;jsessionid=$jSessionId"
        }
        return url
    }

    private fun getDomain(): String {
        // The platform host is looked up from the form token, and null means none is known.
        val str = PlatformMapper.getPlatform(this.formToken)
        if (str != null) {
            if (str.startsWith("https://", ignoreCase = true)) {
                return str
            } else {
                val exception = LyraMobException(LyraMobException.ErrorType.UNEXPECTED_ERROR, detailErrorType = LyraMobException.DetailErrorType.DOMAIN_HOST_NOT_SECURE)
                ErrorTracker.send(Lyra::class.java, LyraMobException.ErrorType.UNEXPECTED_ERROR.errorMessage, error = exception, extras = mapOf("domain" to str))
                throw exception
            }
        }
        // Reached only when the lookup returned null.
        val exception = LyraMobException(LyraMobException.ErrorType.UNEXPECTED_ERROR, detailErrorType = LyraMobException.DetailErrorType.DOMAIN_HOST_NOT_EXIST)
        ErrorTracker.send(Lyra::class.java, LyraMobException.ErrorType.UNEXPECTED_ERROR.errorMessage, error = exception)
        throw exception
    }

}
