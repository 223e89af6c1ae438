/*
 * Three nullable tokenization settings; Serializable, so instances can go through Java object
 * serialization.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class AuthenticationModel (
    val  intTokenization: Boolean?,
    val tkProvider: Long?,
    val  tkType: Long?
):Serializable
