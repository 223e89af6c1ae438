/*
 * Holds a system name and its version as two non-null strings.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class Mobile(
    val system: String,
    val version: String
)
