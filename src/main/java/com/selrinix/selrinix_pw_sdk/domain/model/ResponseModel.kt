/*
 * Holds currency, payment methods, brands, bins, scoring, mile exchange and merchant as one
 * immutable value; only tokenization is nullable, defaulting to null when omitted.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

import com.selrinix.selrinix_pw_sdk.data.model.Merchant

data class ResponseModel(
    val name: String,
    val currency: String,
    val flagAuthorization: String,
    val paymentMethods: List<PaymentMethod>,
    val brands: List<Brand>,
    val bins: List<BinJsonLoad>,
    val tokenization: TokenizationLoad? = null,
    val scoring: Scoring,
    val maxAmountQR: String,
    val mileExchange: MileExchange,
    val binsMiles: List<BinsMile>,
    val merchant:Merchant
)
