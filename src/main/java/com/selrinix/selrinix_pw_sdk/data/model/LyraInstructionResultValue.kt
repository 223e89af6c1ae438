/*
 * Mutable name and value pair with an optional nested protocol, all fields nullable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class LyraInstructionResultValue(
    var name: String?,
    var value: String?,
    var protocol: LyraInstructionResultValueProtocol?
)
