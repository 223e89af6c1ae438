/*
 * Load result with code, messages, header and nested response; every field defaults to null, so
 * JsonLoadResponse() needs no arguments.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class JsonLoadResponse(
    val code: String? = null,
    val message: String? = null,
    val messageUser: String? = null,
    val messageUserEng: String? = null,
    val header: String? = null,
    val response: ResponseJsonLoad? = null
)
