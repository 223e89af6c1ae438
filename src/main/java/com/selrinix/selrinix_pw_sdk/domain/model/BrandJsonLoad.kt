/*
 * Describes a card brand's configuration: flags, limits and provider as strings, numeric scoring,
 * amount and flow values, channels, and an authentication block defaulting to null.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class BrandJsonLoad(
    val code: String,
    val name: String,
    val status: String,
    val flagCvc: String,
    val flagTokenization: String,
    val limitAmount: String,
    val externalProvider: String,
    val flagAuthentication: String,
    val flagScoring: Long,
    val tokenizationAmount: Double,
    val flowType: Long,
    val channel: List<String>,
    val authentication_Provider: Int,
    val authentication: AuthenticationJsonLoad? = null
)
