/*
 * Runs one ticket payment once the payment SDK returns. It logs the call and takes a pay lock so
 * that overlapping calls are skipped. It then copies the current ticket with the invoice choices,
 * the SDK response and the order number, and hands the copy to runSetPagarOnce. A failure before
 * setPagar starts also sends a fallback through trySendSingleSetPagarOnAppFailure, and each caught
 * failure is then surfaced according to the error mode. The finally block releases the lock and
 * may show the gateway message.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import android.util.Log

suspend fun TicketScannerViewModel.doPay(
    sdkResponse: String?,
    suppressErrorDialog: Boolean,
    userFacingErrorMessage: String?
) {
    Log.w(
        "SelrinixSDK_Result",
        "Ticket → setPagar con sdkResponse: ${sdkResponse ?: "<null>"}" +
            when {
                // suppressErrorDialog is checked first, so it wins when both options are set.
                suppressErrorDialog -> " (sin popup si falla)"
                userFacingErrorMessage != null -> " (mensaje pasarela si falla)"
                else -> ""
            }
    )
    // A call made while another holds the lock returns at once, without touching loading or the
    // UI.
    if (!tryAcquirePayLock()) {
        Log.w("SelrinixSDK_Result", "Ticket → setPagar omitido (pago ya en curso)")
        return
    }
    val ticketData = uiState.value.data
    // The lock is released here because the finally below is not yet entered.
    if (ticketData == null) {
        releasePayLock()
        return
    }
    fun releaseAndFinish() {
        releasePayLock()
        // Runs after success too, so the gateway message appears unless the step already reached
        // TICKET_PAYED.
        if (userFacingErrorMessage != null && uiState.value.step != TicketScannerStep.TICKET_PAYED.value) {
            showSelrinixUserFacingError(userFacingErrorMessage)
        }
    }
    fun showFailure(e: Throwable) {
        // With suppressErrorDialog, loading and the payment UI are reset. With a gateway message,
        // only loading goes off, because releaseAndFinish shows that message. Otherwise showError
        // handles it.
        when {
            suppressErrorDialog -> {
                loadingOff()
                releasePaymentFlowUi()
            }
            userFacingErrorMessage != null -> {
                loadingOff()
            }
            else -> {
                showError(e)
            }
        }
    }

    // Once setPagar has been started, its failure is not reported again from here
    var setPagarStarted = false
    try {
        try {
            val user = requireCurrentUser()
            loadingOn()
            val data = ticketData.copy(
                isInvoice = isInvoice,
                rememberInvoice = isRememberInvoice,
                sdkResponse = sdkResponse,
                orderNumber = getOrderNumber.value.data
            )
            // Set before the call, so an exception thrown inside runSetPagarOnce skips the
            // fallback send below.
            setPagarStarted = true
            runSetPagarOnce(
                ticketModel = data,
                user = user,
                suppressErrorDialog = suppressErrorDialog,
                selrinixUserFacingErrorMessage = userFacingErrorMessage
            )
        } catch (e: IllegalStateException) {
            Log.e("TicketScannerVM", "Error obteniendo usuario en doPay: ${e.message}")
            // Stays false when requireCurrentUser throws, so the fallback setPagar is sent.
            if (!setPagarStarted) {
                trySendSingleSetPagarOnAppFailure(
                    ticketData = ticketData,
                    originalSdkResponse = sdkResponse,
                    error = e,
                    phase = "doPay_requireUser"
                )
            }
            showFailure(e)
        } catch (e: Exception) {
            Log.e("TicketScannerVM", "Error en doPay: ${e.message}", e)
            if (!setPagarStarted) {
                trySendSingleSetPagarOnAppFailure(
                    ticketData = ticketData,
                    originalSdkResponse = sdkResponse,
                    error = e,
                    phase = "doPay"
                )
            }
            showFailure(e)
        }
    } finally {
        releaseAndFinish()
    }
}
