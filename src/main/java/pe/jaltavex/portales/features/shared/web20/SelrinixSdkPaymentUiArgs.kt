package pe.jaltavex.portales.features.shared.web20

/**
 * Parámetros derivados del resultado del SDK de Selrinix antes de lanzar el flujo de pago.
 */
data class SelrinixSdkPaymentUiArgs(
    val sdkJsonForBackend: String,
    val suppressErrorDialog: Boolean,
    val userFacingGatewayMessage: String?
)
