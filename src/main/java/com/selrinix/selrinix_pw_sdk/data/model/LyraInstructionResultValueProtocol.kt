/*
 * Mutable protocol details of name, version, network, challenge preference and simulation flag,
 * each nullable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class LyraInstructionResultValueProtocol(
    var name: String?,
    var version: String?,
    var network: String?,
    var challengePreference: String?,
    var simulation: Boolean?
)
