/*
 * Holds an event result as code and message, both non-null and reassignable.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class JsonEventResponse(
    var code: String,
    var message: String
)
