/*
 * Pairs the userOrg and userScoring strings into one immutable value.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class Scoring(
    val userOrg: String,
    val userScoring: String
)
