/*
 * Holds optional 3-D Secure request fields; only creq can be reassigned after construction.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class BodyAnswer(
    val threeDSMethodData: String?,
    var creq: String?,
    val threeDSSessionData: String?
)
