/*
 * Holds protocol details; each property is nullable, so every read needs null handling.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class ProtocolAnswerModel(
    val name: String?,
    val version: String?,
    val network: String?,
    val challengePreference: String?,
    val simulation: Boolean?,
    val _type: String?
)
