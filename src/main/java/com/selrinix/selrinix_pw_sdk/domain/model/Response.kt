/*
 * Bundles a token with userOrg and userScoring; no field is nullable.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class Response(
    val token: String,
    val userOrg: String,
    val userScoring: String
)
