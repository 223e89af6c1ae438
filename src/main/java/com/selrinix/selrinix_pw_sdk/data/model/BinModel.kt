/*
 * Immutable, Serializable record of four nullable strings: range, installments, deferred and
 * status.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BinModel (
    val range: String?,
    val installments: String?,
    val deferred: String?,
    val status: String?
): Serializable
