/*
 * Holds nullable userOrg and userScoring strings in a serializable data class.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class Scoring(
    val userOrg: String?,
    val userScoring: String?
):Serializable
