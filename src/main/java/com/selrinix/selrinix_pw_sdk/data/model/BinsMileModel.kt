/*
 * Serializable wrapper around a single nullable range string.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BinsMileModel (
    val range: String?,
): Serializable
