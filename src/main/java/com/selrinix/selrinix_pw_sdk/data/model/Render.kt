/*
 * Immutable pair of non-null strings, typeForm and container, compared by value.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class Render(
    val typeForm: String,
    val container: String
)
