/*
 * Holds the answer object nested inside AuthenticationPay.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * All fields are nullable, so missing JSON keys stay null.
 */
data class Answer(
    val id: String?,
    val protocol: ProtocolAnswer?,
    val value: ValueAnswer?,
    val _type: String?,
    val errorCode: String?,
    val errorMessage: String?,
    val detailedErrorCode: String?,
    val detailedErrorMessage: String?
)
