/*
 * Serializable pair of nullable strings, usable with Java object serialization.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class ScoringModel(
    val userOrg: String?,
    val userScoring: String?
): Serializable
