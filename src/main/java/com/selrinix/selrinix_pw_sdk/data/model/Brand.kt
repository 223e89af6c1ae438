/*
 * Groups a brand's nullable settings, mostly strings plus a few numbers and a channel list, into
 * one serializable value.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Every field is nullable, the channel list included, so readers must handle null.
 */
data class Brand(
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
    val channel: List<String>?
):Serializable
