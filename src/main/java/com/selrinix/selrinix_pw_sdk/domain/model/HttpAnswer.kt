/*
 * Describes an HTTP call by method, url, BodyAnswer body and _type, all nullable.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class HttpAnswer(
    val method: String?,
    val url: String?,
    val body: BodyAnswer?,
    val _type: String?
)
