/*
 * Builds the payment screen arguments from a ResponseModel. The payload-or-signature text becomes
 * the backend JSON, and the commerce-close check decides whether the error dialog is hidden. A
 * localized gateway message is attached only when the response counts as a user-facing gateway
 * error.
 */
package pe.jaltavex.portales.features.shared.web20

import pe.jaltavex.portales.R
import pe.jaltavex.portales.managers.StringResourceProvider

/**
 * Mensaje para errores reales de gateway / negocio iPOS.
 */
fun resolveSelrinixGatewayUserFacingMessage(sdkResponse: String, stringResource: StringResourceProvider): String? =
    if (sdkResponse.isSelrinixGatewayUserFacingError()) {
        stringResource.getString(R.string.selrinix_payment_gateway_error)
    } else {
        null
    }

fun ResponseModel.toSelrinixSdkPaymentUiArgs(stringResource: StringResourceProvider): SelrinixSdkPaymentUiArgs? {
    val response = sdkResponseForSetPagar()
    // When both payload and signature are blank, this returns null, so callers never receive args
    // with empty JSON.
    return if (response.isBlank()) {
        null
    } else {
        SelrinixSdkPaymentUiArgs(
            sdkJsonForBackend = response,
            suppressErrorDialog = shouldSuppressPaymentErrorDialog(),
            userFacingGatewayMessage = resolveSelrinixGatewayUserFacingMessage(response, stringResource),
        )
    }
}
