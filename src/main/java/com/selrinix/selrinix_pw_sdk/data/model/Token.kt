package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Visible only inside this module; cardToken is non-null, unlike the nullable token models.
 */
internal data class Token(
    val cardToken: String
)
