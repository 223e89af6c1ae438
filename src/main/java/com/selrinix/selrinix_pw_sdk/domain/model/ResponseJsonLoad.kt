/*
 * Immutable holder for a loaded configuration, grouping merchant, currency, payment methods, card
 * brands, BIN lists, scoring and mile exchange settings.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * Only tokenization may be omitted, defaulting to null; maxAmountQR is kept as a String.
 */
data class ResponseJsonLoad(
  val name: String,
  val currency: String,
  val flagAuthorization: String,
  val paymentMethods: List<PaymentMethodJsonLoad>,
  val brands: List<BrandJsonLoad>,
  val bins: List<BinJsonLoad>,
  val tokenization: TokenizationJsonLoad? = null,
  val scoring: ScoringJsonLoad,
  val maxAmountQR: String,
  val mileExchange: MileExchangeJsonLoad,
  val binsMiles: List<BinsMileJsonLoad>,
  val merchant: MerchantJsonLoad
)
