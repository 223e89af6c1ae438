package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Cuerpo de Form/Load; envuelve un Config igual que PaymentCardBodyModel envuelve un ConfigPayment.
 */
data class LoadBodyModel(
    val config: Config,
)
