/*
 * Mutable record of an event name, result value, auth id and log id, all nullable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class LyraInstruction(
    var eventName: String?,
    var value: LyraInstructionResultValue?,
    var idAuth: String?,
    var idLogMPI: Int?
)
