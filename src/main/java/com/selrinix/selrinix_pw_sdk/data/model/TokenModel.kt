/*
 * Carries a nullable token alongside user fields, a code and a message.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class TokenModel (
    val token : String? ,
    val userOrg : String?,
    val userScoring : String?,
    val code : String?,
    val message : String?
)
