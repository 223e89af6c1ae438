/*
 * Mutable message and code pair, both non-null strings.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import androidx.annotation.Keep

@Keep
data class CancelEvent (
    var message: String,
    var code : String
)
