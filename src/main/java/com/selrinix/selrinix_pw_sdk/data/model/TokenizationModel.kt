/*
 * Holds a card mask, expiry date and brand, all nullable and Serializable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class TokenizationModel(
    val cardMask: String?,
    val expiryDate: String?,
    val brand: String?
): Serializable
