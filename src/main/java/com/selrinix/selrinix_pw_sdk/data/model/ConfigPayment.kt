/*
 * Bundles payment merchant codes with order, card, token, billing, shipping, antifraud, language,
 * render, device and authentication data, plus timestamp and URLs.
 */
package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Only authentication is nullable.
 */
data class ConfigPayment(
    val action: String,
    val merchantCode: String,
    val facilitatorCode: String,
    val order: OrderPayment,
    val card: CardPayment,
    val token: TokenPayment,
    val billing: BillingPayment,
    val shipping: ShippingPayment,
    val antifraud: AntifraudPayment,
    val language: LanguagePayment,
    val render: RenderPayment,
    val device: DevicePayment,
    val authentication: AuthenticationPayment?,
    val timeStamp: String,
    val urlRedirect: String,
    val urlIpn: String
)
