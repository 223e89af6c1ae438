package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Miles exchange data
 */
data class MileExchangeModel(
    val pen: String?,
    val usd: String?
) : Serializable
