package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Datos del cliente en el cuerpo enviado a la pasarela; mismos nombres que BillingPayModel, con el
 * que la pasarela los devuelve.
 */
data class BillingPayment(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val street: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val documentType: String,
    val document: String
)
