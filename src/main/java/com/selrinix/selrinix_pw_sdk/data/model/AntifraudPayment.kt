/*
 * Groups four antifraud strings that have no defaults, so every one must be supplied.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class AntifraudPayment(
    val clientIp:String,
    val userOrg:String,
    val userScoring:String,
    val deviceFingerprintId:String,
)
