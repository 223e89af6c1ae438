/*
 * Runs one payment attempt, driven by an SDK response, on an IO coroutine, using callbacks
 * supplied by the caller. The flow logs the request, takes a pay lock, checks preconditions,
 * prepares, turns loading on, then pays with the SDK JSON. If a failure happens before payment
 * starts, a diagnostic payload is also sent. UI recovery after a failure depends on
 * suppressErrorDialog and userFacingErrorMessage. The lock is released in finally, and a gateway
 * message is shown whenever one was given and the UI state does not report success.
 */
package pe.jaltavex.portales.features.shared.web20

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "SelrinixSDK_Result"

/**
 * Flujo único tras el SDK de Selrinix: puerta de pago, llamada de pago y mensajes de error.
 */
class SelrinixSdkPaymentOrchestrator(
    private val scope: CoroutineScope
) {
    /**
     * Returns at once; every callback, UI ones included, is invoked from the Dispatchers.IO
     * coroutine.
     */
    fun enqueueSdkBackedPayment(
        featureTag: String,
        sdkResponse: String?,
        suppressErrorDialog: Boolean,
        userFacingErrorMessage: String?,
        acquirePayLock: () -> Boolean,
        releasePayLock: () -> Unit,
        preconditionsOk: () -> Boolean,
        onPreconditionFailed: () -> Unit = {},
        preparePayment: suspend () -> Unit,
        loadingOn: () -> Unit,
        loadingOff: () -> Unit,
        releasePaymentFlowUi: () -> Unit = {},
        showErrorThrowable: (Throwable) -> Unit,
        showGatewayUserFacingError: (String) -> Unit,
        isPaymentSuccessfulInUiState: () -> Boolean,
        runPaymentWithSdkJson: suspend (String?) -> Unit,
        runDiagnosticPayment: suspend (String) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val msgLog = buildString {
                append(featureTag)
                append(" → sdkResponse: ")
                append(sdkResponse ?: "<null>")
                // suppressErrorDialog takes precedence over userFacingErrorMessage here, matching
                // the order used in both catch blocks.
                when {
                    suppressErrorDialog -> append(" (sin popup si falla)")
                    userFacingErrorMessage != null -> append(" (mensaje pasarela si falla)")
                    else -> {}
                }
            }
            Log.w(TAG, msgLog)
            // If the lock is not acquired, it returns without releasing, because another attempt
            // holds the lock.
            if (!acquirePayLock()) {
                Log.w(TAG, "$featureTag → omitido (pago en curso)")
                return@launch
            }
            // The lock is released here because the finally block below has not been entered yet.
            if (!preconditionsOk()) {
                releasePayLock()
                onPreconditionFailed()
                return@launch
            }
            // El diagnóstico solo se envía si el fallo ocurre antes de lanzar el pago con el JSON del SDK
            var failDuringPrepare = true
            try {
                try {
                    preparePayment()
                    loadingOn()
                    // The flag flips only after both preparePayment and loadingOn return, so an
                    // exception from loadingOn still counts as a prepare failure.
                    failDuringPrepare = false
                    runPaymentWithSdkJson(sdkResponse)
                } catch (e: IllegalStateException) {
                    // This is caught before the general Exception handler so the diagnostic is
                    // tagged "_requireUserOrState" instead of "_paymentPrepare".
                    Log.e(TAG, "$featureTag IllegalState: ${e.message}")
                    if (failDuringPrepare) {
                        val sdkDiag = SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                            "${featureTag}_requireUserOrState",
                            e,
                            sdkResponse
                        )
                        // A failing diagnostic is logged and swallowed so the UI recovery below
                        // still runs.
                        try {
                            runDiagnosticPayment(sdkDiag)
                        } catch (diagError: Exception) {
                            Log.e(TAG, "$featureTag diagnostic: ${diagError.message}", diagError)
                        }
                    }
                    // With a gateway message, only loading is hidden here, since finally shows
                    // that message; with neither option set, the exception itself is shown.
                    if (suppressErrorDialog) {
                        loadingOff()
                        releasePaymentFlowUi()
                    } else if (userFacingErrorMessage != null) {
                        loadingOff()
                    } else {
                        showErrorThrowable(e)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "$featureTag Exception: ${e.message}", e)
                    if (failDuringPrepare) {
                        val sdkDiag = SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                            "${featureTag}_paymentPrepare",
                            e,
                            sdkResponse
                        )
                        try {
                            runDiagnosticPayment(sdkDiag)
                        } catch (diagError: Exception) {
                            Log.e(TAG, "$featureTag diagnostic: ${diagError.message}", diagError)
                        }
                    }
                    if (suppressErrorDialog) {
                        loadingOff()
                        releasePaymentFlowUi()
                    } else if (userFacingErrorMessage != null) {
                        loadingOff()
                    } else {
                        showErrorThrowable(e)
                    }
                }
            } finally {
                // This runs after success, failure or cancellation, so a lock acquired above is
                // always freed.
                releasePayLock()
                // This also applies when no exception occurred: if payment returned but the UI
                // state is not successful, the gateway message is still shown.
                if (userFacingErrorMessage != null && !isPaymentSuccessfulInUiState()) {
                    showGatewayUserFacingError(userFacingErrorMessage)
                }
            }
        }
    }
}
