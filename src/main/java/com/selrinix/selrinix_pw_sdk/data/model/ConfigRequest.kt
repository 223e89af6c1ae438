package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Datos que el comercio entrega al SDK (extra "RESQUEST" de ContainerActivity, argumento "data"
 * de PaymentsFragment). Serializable, así que cada parte anidada también lo es.
 */
data class ConfigRequest(
    var environment: String? = "",
    var action: String? = "",
    var publicKey: String? = "",
    var requestID: String? = "",
    var merchantCode: String? = "",
    var integratorCode: String? = "",
    var orderConfig: OrderPaymentSelrinix?,
    var tokenConfig: TokenPaymentSelrinix?,
    var billingConfig: BillingPaymentSelrinix?,
    var shippingConfig: ShippingPaymentSelrinix?,
    var appearanceConfig: AppearencePaymentSelrinix?,
    var urlIPN: String? = ""
) : Serializable
