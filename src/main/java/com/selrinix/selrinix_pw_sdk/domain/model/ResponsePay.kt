/*
 * Holds a payment result whose parts are all nullable, so callers must check each before use.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class ResponsePay(
  val payMethod: String?,
  val order: List<OrderPay>?,
  val card: CardPay?,
  val billing: BillingPay?,
  val merchant: MerchantPay?,
  val token: TokenPay?,
  val authentication: AuthenticationPay?,
  val customFields: List<String>?,
  val miles: MilesPay?,
)
