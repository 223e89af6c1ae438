/*
 * Builds a JSON string that describes an app-side exception using the same field names as an SDK
 * response, so it can go wherever a real response is expected. Fields that are not known are
 * filled with empty strings, and the stack trace and original response are cut to fixed lengths.
 */
package pe.jaltavex.portales.features.shared.web20

import android.util.Log
import org.json.JSONObject

object SelrinixSdkErrorReporter {

    const val CODE_APP_EXCEPTION = "APP_EXCEPTION"

    private const val TAG = "SelrinixSDK_Result"
    private const val MAX_STACK_LENGTH = 4000
    private const val MAX_ORIGINAL_LENGTH = 8000

    fun buildSdkResponseForBackend(
        phase: String,
        error: Throwable,
        originalSdkResponse: String? = null,
        activityResultCode: Int? = null
    ): String {
        val json = try {
            JSONObject().apply {
                put("code", CODE_APP_EXCEPTION)
                put("message", error.message ?: error::class.java.simpleName)
                put("messageUser", "")
                put("messageUserEng", "")
                put("payloadHttp", "")
                put("signature", "")
                put("transactionId", "")
                put("appPhase", phase)
                put("appPlatform", "google20")
                put("appVersion", "7.2.31")
                put("appException", error::class.java.name)
                put("appStackTrace", Log.getStackTraceString(error).take(MAX_STACK_LENGTH))
                // Optional fields are added only when they are supplied, and a blank
                // originalSdkResponse is left out.
                activityResultCode?.let { put("activityResultCode", it) }
                if (!originalSdkResponse.isNullOrBlank()) {
                    put("originalSdkResponse", originalSdkResponse.take(MAX_ORIGINAL_LENGTH))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "No se pudo armar JSON de diagnóstico SDK", e)
            // If building the JSONObject fails, this returns a hand-built string with only code,
            // message and phase.
            return """{"code":"$CODE_APP_EXCEPTION","message":"${error.message}","appPhase":"$phase"}"""
        }
        return json.toString()
    }
}
