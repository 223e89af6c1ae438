/*
 * Launches ContainerActivity with a ConfigRequest and turns what it returns into a ResponseModel.
 * parseResult reads the JSON and signature extras, logs a summary whose labels come from the
 * String helpers at the end of this file, and returns null only when both extras are blank. If any
 * step throws, it still returns a ResponseModel, rebuilt from whichever extras can be reread, or
 * else from a diagnostic JSON made by SelrinixSdkErrorReporter. Long log text goes through logLong
 * so it is split into chunks.
 */
package pe.jaltavex.portales.features.shared.web20

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.contract.ActivityResultContract
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.ui.fullscreend.ContainerActivity
import java.io.Serializable
import org.json.JSONObject

class Card20Contract : ActivityResultContract<ConfigRequest, ResponseModel?>() {

    override fun createIntent(context: Context, input: ConfigRequest): Intent {
        val intent = Intent(context, ContainerActivity::class.java)
        // The cast makes putExtra take the Serializable overload, and it throws ClassCastException
        // if the runtime object does not implement Serializable.
        intent.putExtra("RESQUEST", input as Serializable)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ResponseModel? {
        return try {
            // A null intent and a missing extra both become "", so the blank checks below treat
            // them the same way.
            val signature = intent?.getStringExtra("RESPONSESIGNATURE") ?: ""
            val payload   = intent?.getStringExtra("RESPONSEJSON") ?: ""
            val responseAvailable = payload.isNotBlank() || signature.isNotBlank()
            // The payload wins over the signature: payload "" with signature "abc" gives "abc",
            // and when both are set the payload is used.
            val sdkResponseForSetPagar = when {
                payload.isNotBlank()   -> payload
                signature.isNotBlank() -> signature
                else -> ""
            }
            // Only used for the log, and the checks run in order, so a commerce-close code is
            // reported even if a gateway code would also match.
            val popupErrorLabel = when {
                sdkResponseForSetPagar.isSelrinixCommerceClose() -> "NO (cierre comercio)"
                sdkResponseForSetPagar.isSelrinixGatewayUserFacingError() ->
                    "mensaje pasarela (code ${sdkResponseForSetPagar.selrinixCode()})"
                else -> "según respuesta backend"
            }

            val rawResultSummary = """
                |========== SELRINIX SDK VOLVIÓ (respuesta cruda del SDK) ==========
                |${resultCodeLabel(resultCode)}
                |RESPONSEPAYLOAD (${payload.length} chars): ${payload.ifBlank { "<vacío>" }}
                |RESPONSESIGNTURE (${signature.length} chars): ${signature.ifBlank { "<vacío>" }}
                |sdkResponseForSetPagar (${sdkResponseForSetPagar.length} chars): ${sdkResponseForSetPagar.ifBlank { "<vacío>" }}
                |¿setPagar? ${if (responseAvailable) "SÍ (payload no vacío)" else "NO"}
                |¿popup error? $popupErrorLabel
                |=================================================================
                """.trimMargin()
            // The body is empty because the whole summary is passed as the header.
            logLong(TAG, rawResultSummary, "")

            // A response that has only a signature still yields a model, and null comes back only
            // when both extras are blank.
            if (!responseAvailable) {
                Log.w(TAG, "Sin extras del SDK → parseResult devuelve null (no se llama setPagar)")
                null
            } else {
                ResponseModel(signature, payload, resultCode)
            }
        } catch (e: Exception) {
            Log.e(TAG, "parseResult falló", e)
            // Each extra is reread inside runCatching, so a second failure gives "" instead of
            // escaping parseResult.
            val payloadFallback = runCatching { intent?.getStringExtra("RESPONSEJSON") ?: "" }
                .getOrDefault("")
            val signatureFallback = runCatching { intent?.getStringExtra("RESPONSESIGNATURE") ?: "" }
                .getOrDefault("")
            // The fallback order is payload, then signature, then a diagnostic JSON built from the
            // exception and the resultCode.
            val fallbackPayload = payloadFallback.ifBlank { signatureFallback.takeIf { it.isNotBlank() } }
                ?: SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                    phase = "parseResult",
                    error = e,
                    activityResultCode = resultCode
                )
            ResponseModel(
                dataSignature = signatureFallback,
                dataPayLoad = fallbackPayload,
                resultCode = resultCode
            )
        }
    }

    companion object {
        private const val TAG = "SelrinixSDK_Result"
        private const val LOG_CHUNK_SIZE = 3500
        const val TOKEN_PAYMENT_REQUEST = "TOKEN20_SDK_REQUEST"
        const val TOKEN_PAYMENT_RESPONSE = "TOKEN20_SDK_RESPONSE"

        // Logcat truncates long entries, so the message is split into numbered chunks
        private fun logLong(tag: String, header: String, body: String) {
            val message = "$header\n$body"
            if (message.length <= LOG_CHUNK_SIZE) {
                Log.w(tag, message)
                return
            }
            // This is ceiling division. For example, 7001 chars gives (7001+3499)/3500 = 3 chunks
            // of 3500, 3500 and 1 chars.
            val chunks = (message.length + LOG_CHUNK_SIZE - 1) / LOG_CHUNK_SIZE
            var start = 0
            var index = 1
            while (start < message.length) {
                val end = minOf(start + LOG_CHUNK_SIZE, message.length)
                Log.w(tag, "[$index/$chunks]\n${message.substring(start, end)}")
                start = end
                index++
            }
        }

        private fun resultCodeLabel(resultCode: Int): String = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK ($resultCode)"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED ($resultCode)"
            else -> "resultCode=$resultCode"
        }
    }
}

const val SELRINIX_CODE_GATEWAY_ERROR = "15"
const val SELRINIX_CODE_GATEWAY_ERROR_400 = "400"

// Gateway codes whose message is shown to the user
private val SELRINIX_GATEWAY_USER_FACING_CODES = setOf(SELRINIX_CODE_GATEWAY_ERROR, SELRINIX_CODE_GATEWAY_ERROR_400)

// Non-empty "code" field of an Selrinix JSON response, or null when absent or not JSON
fun String.selrinixCode(): String? {
    if (isBlank()) return null
    return try {
        // optString gives "" for a missing key and turns a number into text, so {"code":15} yields
        // "15". Text that is not JSON throws and gives null.
        JSONObject(this).optString("code").takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}

fun String.isSelrinixCommerceClose(): Boolean = selrinixCode() == "Cerrado por Comercio"

/**
 * A null code is not in the set, so blank, non-JSON or code-less input gives false.
 */
fun String.isSelrinixGatewayUserFacingError(): Boolean = selrinixCode() in SELRINIX_GATEWAY_USER_FACING_CODES
