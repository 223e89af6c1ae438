/*
 * Holds protocol details, all nullable, including a challenge preference and simulation flag.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class ProtocolAnswer(
    val name: String?,
    val version: String?,
    val network: String?,
    val challengePreference: String?,
    val simulation: Boolean?,
    val _type: String?
)
