/*
 * Carries authentication data as nullable strings: its type, three transaction IDs, requestor
 * name, cardholder info and _type.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class ExtensionAnswer(
    val authenticationType: String?,
    val threeDSServerTransID: String?,
    val dsTransID: String?,
    val acsTransID: String?,
    val requestorName: String?,
    val cardHolderInfo: String?,
    val _type: String?
)
