/*
 * Carries thirteen optional values for instruction, timing, target, HTTP, authentication, status,
 * commerce indicator, extension and reason data in one immutable object, and every field may be
 * null.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class ValueAnswerModel (
    val instructionType: String?,
    val name: String?,
    val timeout: Long?,
    val target: TargetAnswerModel?,
    val http: HttpAnswerModel?,
    val _type: String?,
    val authenticationType: String?,
    val authenticationId: AuthenticationIdAnswerModel?,
    val authenticationValue: AuthenticationValueAnswerModel?,
    val status: String?,
    val commerceIndicator: String?,
    val extension: ExtensionAnswerModel?,
    val reason: ReasonAnswerModel?,
)
