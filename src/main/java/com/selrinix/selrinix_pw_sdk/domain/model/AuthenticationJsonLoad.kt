/*
 * Holds intTokenization with tkProvider and tkType as nullable Longs.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class AuthenticationJsonLoad(
    val intTokenization: Boolean?,
    val tkProvider: Long?,
    val tkType: Long?
)
