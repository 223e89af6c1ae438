/*
 * Pairs a nullable country code and mcc in a serializable data class.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class Merchant(
    val countryCode: String?,
    val mcc: String?
):Serializable
