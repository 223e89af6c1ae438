/*
 * Immutable settings record for one brand, with flags and limits kept as raw strings.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * Scoring and flow are Longs and tokenizationAmount is a Double; nothing here parses the string
 * fields.
 */
data class Brand(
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
    val channel: List<String>
)
