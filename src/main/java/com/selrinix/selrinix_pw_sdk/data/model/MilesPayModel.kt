package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Miles pay data
 */
data class MilesPayModel(
    val netMiles: String?,
    val miles: String?
)
