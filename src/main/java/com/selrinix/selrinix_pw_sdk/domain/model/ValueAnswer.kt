/*
 * Bundles thirteen fields, six of them typed by other answer classes, into one record.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
data class ValueAnswer(
    val instructionType: String?,
    val name: String?,
    val timeout: Long?,
    val target: TargetAnswer?,
    val http: HttpAnswer?,
    val _type: String?,
    val authenticationType: String?,
    val authenticationId: AuthenticationIdAnswer?,
    val authenticationValue: AuthenticationValueAnswer?,
    val status: String?,
    val commerceIndicator: String?,
    val extension: ExtensionAnswer?,
    val reason: ReasonAnswer?
)
