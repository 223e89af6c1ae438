/*
 * Groups a buyer id, card token and alias, each allowed null.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class TokenPayModel(
    val merchantBuyerId : String ?,
    val cardToken : String?,
    val alias : String?
)
