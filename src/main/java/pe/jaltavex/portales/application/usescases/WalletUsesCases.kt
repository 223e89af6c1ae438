/*
 * Forwards wallet requests to the wallet repository: the balance for a given pass id, and a
 * recharge described by a RechargeModel that yields a transaction model. Both are suspend, so a
 * coroutine must obtain each flow before collecting it.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.wallet.data.WalletRepository
import pe.jaltavex.portales.features.wallet.model.RechargeModel
import pe.jaltavex.portales.features.wallet.model.TransactionModel
import pe.jaltavex.portales.features.wallet.model.WalletBalanceModel

class WalletUsesCases @Inject constructor(
    private val walletRepository: WalletRepository
) {

    suspend fun getBalance(portalesPassId: String): Flow<Resource<WalletBalanceModel>> {
        return walletRepository.getBalance(portalesPassId)
    }

    suspend fun recharge(rechargeModel: RechargeModel): Flow<Resource<TransactionModel>> {
        return walletRepository.recharge(rechargeModel)
    }

}
