/*
 * Carries nullable pen and usd strings as one serializable data value.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class MileExchange(
    val pen: String?,
    val usd: String?
):Serializable
