package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Datos de envío del cliente que el comercio entrega al SDK; los textos vacíos son
 * válidos.
 */
data class ShippingPaymentSelrinix(
    var name: String? = "",
    var lastName: String? = "",
    var email: String? = "",
    var phoneNumber: String? = "",
    var address: String? = "",
    var city: String? = "",
    var state: String? = "",
    var country: String? = "",
    var zipCode: String? = "",
    var idCardType: String? = "",
    var idCardNumber: String? = ""
) : Serializable
