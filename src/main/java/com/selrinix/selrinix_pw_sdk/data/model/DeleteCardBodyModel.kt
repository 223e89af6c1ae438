/*
 * Bundles six non-null, immutable strings; none has a default, so each must be supplied at
 * construction.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class DeleteCardBodyModel(
    val merchantCode:String,
    val facilitatorCode:String,
    val datetimeTerminalTransaction:String,
    val merchantBuyerId:String,
    val language:String,
    val cardToken:String
)
