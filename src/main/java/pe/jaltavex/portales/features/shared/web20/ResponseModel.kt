package pe.jaltavex.portales.features.shared.web20

data class ResponseModel(
    val dataSignature: String,
    val dataPayLoad: String,
    val resultCode: Int = -1,
) {

    fun isPaymentSuccess(): Boolean {
        // -1 equals Activity.RESULT_OK and is also the default, so a model built without
        // resultCode counts as success.
        return resultCode == -1 /* Activity.RESULT_OK */
    }

    /** Texto a usar en el setPagar (payload o, si no hay, signature). */
    fun sdkResponseForSetPagar(): String {
        return when {
            dataPayLoad.isNotBlank() -> dataPayLoad
            dataSignature.isNotBlank() -> dataSignature
            else -> ""
        }
    }

    /** Cancelación o cierre en comercio iPOS. */
    fun shouldSuppressPaymentErrorDialog(): Boolean =
        sdkResponseForSetPagar().isSelrinixCommerceClose()
}
