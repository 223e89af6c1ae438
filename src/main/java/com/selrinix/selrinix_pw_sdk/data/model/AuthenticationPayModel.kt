/*
 * Result of an authentication call, with a log id and a nested answer.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class AuthenticationPayModel(
    val result: String?,
    val idLogMPI: Int?,
    val answer : AnswerModel?
)
