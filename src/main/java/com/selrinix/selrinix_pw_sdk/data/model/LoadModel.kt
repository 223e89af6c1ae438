/*
 * Java-serializable snapshot of load data: currency, payment methods, brands, bins, tokenization,
 * scoring, miles and merchant, all nullable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Nested model values must also be serializable when non-null, or Java serialization fails; code
 * and message default to null.
 */
data class LoadModel(
    val name: String?,
    val currency: String?,
    val flagAuthorization: String?,
    val paymentMethods: List<PaymentMethodModel>?,
    val brands: List<BrandModel>?,
    val bins: List<BinModel>?,
    val tokenization: TokenizationModel?,
    val scoring: ScoringModel?,
    val maxAmountQR: String?,
    val mileExchange: MileExchangeModel?,
    val binsMiles: List<BinsMileModel>?,
    val merchant: MerchantModel?,
    val code: String? = null,
    val message: String? = null
) : Serializable
