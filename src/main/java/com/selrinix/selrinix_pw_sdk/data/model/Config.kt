/*
 * Bundles action, merchant, order, card, billing and render data; only token is var and
 * reassignable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class Config(
     val action: String,
     val merchantCode: String,
     val facilitatorCode: String,
     val order: OrderLoad,
     val card: CardLoad,
     var token: Token,
     val billing: Billing,
     val render: Render,
     val urlRedirect: String,
)
