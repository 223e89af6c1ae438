/*
 * Pairs a portalesPassId with a Double balance; data-class equality compares both fields.
 */
package pe.jaltavex.portales.features.wallet.model

data class WalletBalanceModel(
    val portalesPassId: String,
    val balance: Double
)
