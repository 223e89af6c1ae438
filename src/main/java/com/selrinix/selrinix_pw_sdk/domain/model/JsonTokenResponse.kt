/*
 * Token result holding a code, a message and a Response payload, each defaulting to null.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class JsonTokenResponse(
    val code: String? = null,
    val message: String? = null,
    val response: Response? = null
)
