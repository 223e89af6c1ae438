/*
 * Groups four nullable, mutable strings that must all be passed at construction.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class CyberSource(
    var userOrg: String?,
    var userScoring: String?,
    var guid: String?,
    var url: String?
)
