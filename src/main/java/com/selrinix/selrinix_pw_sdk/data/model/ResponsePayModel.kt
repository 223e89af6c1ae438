/*
 * Aggregates a payment response from nested models; every field, both lists included, is nullable,
 * so each may be absent.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class ResponsePayModel(
    val payMethod: String?,
    val order: List<OrderPayModel>?,
    val card: CardPayModel?,
    val billing: BillingPayModel?,
    val merchant: MerchantPayModel?,
    val token: TokenPayModel?,
    val authentication: AuthenticationPayModel?,
    val customFields: List<String>?,
    val miles: MilesPayModel?
)
