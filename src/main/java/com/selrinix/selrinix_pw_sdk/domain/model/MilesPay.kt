/*
 * Holds nullable netMiles and miles values, both kept as strings.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class MilesPay(
    val netMiles : String?,
    val miles : String?
)
