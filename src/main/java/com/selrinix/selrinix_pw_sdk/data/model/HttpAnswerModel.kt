/*
 * Immutable holder for a nullable HTTP method, URL, body and _type.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class HttpAnswerModel(
    val method: String?,
    val url: String?,
    val body: BodyAnswerModel?,
    val _type: String?
)
