/*
 * Holds an immutable code and value pair, compared by value.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class CustomFields(
    val code: String,
    val value: String
)
