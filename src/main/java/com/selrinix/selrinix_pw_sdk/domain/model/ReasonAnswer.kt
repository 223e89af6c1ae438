/*
 * Holds a reason's code and message; every field may be null.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class ReasonAnswer(
    val code: String?,
    val message: String?,
    val _type: String?
)
