/*
 * Serializable brand settings: most flags and limits are nullable strings, while flagScoring and
 * flowType are Long and tokenizationAmount is Double.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BrandModel (
    val code: String?,
    val name: String?,
    val status: String?,
    val flagCvc: String?,
    val flagTokenization: String?,
    val limitAmount: String?,
    val externalProvider: String?,
    val flagAuthentication: String?,
    val flagScoring: Long?,
    val tokenizationAmount: Double?,
    val flowType: Long?,
    val channel: List<String>?,
    val authentication_Provider: Int?,
    val authentication: AuthenticationModel?
): Serializable
