/*
 * Nullable brand, pan and save fields, with save held as text.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import androidx.annotation.Keep

@Keep
data class CardPayModel(
    val brand: String?,
    val pan: String?,
    val save: String?
)
