package pe.jaltavex.portales.features.wallet.data

import pe.jaltavex.portales.features.wallet.model.WalletBalanceModel

/**
 * Builds the wallet model from only the response's idPortalespass and saldo.
 */
fun BalanceResponse.asBalanceModel(): WalletBalanceModel {
    return WalletBalanceModel(this.idPortalespass, this.saldo)
}
