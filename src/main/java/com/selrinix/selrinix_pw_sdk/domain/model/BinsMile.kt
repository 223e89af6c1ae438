/*
 * Immutable holder for a single range string, compared by value.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class BinsMile(
    val range: String
)
