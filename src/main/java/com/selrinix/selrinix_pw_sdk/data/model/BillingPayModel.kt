/*
 * Billing contact, address and document details as nullable strings.
 */
package com.selrinix.selrinix_pw_sdk.data.model

/**
 * All twelve fields are String?, so nothing is required or checked here; data class equality
 * compares every field.
 */
data class BillingPayModel(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postalCode: String?,
    val documentType: String?,
    val document: String?,
    val companyName: String?
)
