/*
 * Same four required strings as AntifraudPayment, but a distinct type that cannot be swapped for
 * it.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class AntifraudPaymentYape(
    val clientIp:String,
    val userOrg:String,
    val userScoring:String,
    val deviceFingerprintId:String,
)
