/*
 * Holds a payer's billing contact, address and document details; every field may be null, so
 * missing values stay unset.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class BillingPay (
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
    val companyName :String?
)
