/*
 * Pairs two string values, userOrg and userScoring, compared by value.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class ScoringJsonLoad(
  val userOrg: String,
  val userScoring: String
)
