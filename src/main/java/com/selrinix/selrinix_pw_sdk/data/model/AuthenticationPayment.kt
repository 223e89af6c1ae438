/*
 * A flat record of authentication payment details with no behaviour of its own.
 */
package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Every field is nullable, so a null simulation flag differs from false.
 */
data class AuthenticationPayment(
    val id: String?,
    val idLogMPI: Int?,
    val nameValue: String?,
    val nameProtocol: String?,
    val version: String?,
    val network: String?,
    val challengePreference: String?,
    val instructionResultValue: String?,
    val simulation : Boolean?
)
