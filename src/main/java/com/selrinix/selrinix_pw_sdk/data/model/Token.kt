package com.selrinix.selrinix_pw_sdk.data.model

/**
 * cardToken is non-null, unlike the nullable token models.
 */
data class Token(
    val cardToken: String
)
