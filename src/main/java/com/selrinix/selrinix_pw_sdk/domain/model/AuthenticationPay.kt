/*
 * Pairs a result string and idLogMPI with a nested Answer.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class AuthenticationPay(
    val result: String?,
    val idLogMPI: Int?,
    val answer: Answer?
)
