/*
 * Fetches wallet balances and submits recharges through WalletApi, and wraps each outcome in a
 * Resource emitted by a flow that runs on Dispatchers.IO. Both methods treat validation == 1 as
 * success and any other value as an error carrying the server's message. An HTTP 500 is replaced
 * by a fixed Spanish retry message, while other HTTP errors pass on their status message. The API
 * call runs only when the returned flow is collected, not when the suspend function is called.
 */
package pe.jaltavex.portales.features.wallet.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.wallet.model.RechargeModel
import pe.jaltavex.portales.features.wallet.model.TransactionModel
import pe.jaltavex.portales.features.wallet.model.WalletBalanceModel
import pe.jaltavex.portales.network.WalletApi

import retrofit2.HttpException

@Singleton
class WalletRepository @Inject constructor(
    private val api: WalletApi
) {

    suspend fun getBalance(portalesPassId: String): Flow<Resource<WalletBalanceModel>> {
        return flow {
            try {
                val response = api.getBalanceByUser(portalesPassId)

                if (response.validation == 1) {
                    emit(Resource.Success(response.asBalanceModel()))
                } else {
                    emit(Resource.Error(response.message))
                }
            } catch (e: HttpException) {
                if (e.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    // The Elvis fallback applies if the HTTP status message is null.
                    emit(Resource.Error(e.message() ?: "Error desconocido"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun recharge(rechargeModel: RechargeModel): Flow<Resource<TransactionModel>> {
        return flow {
            try {
                val setRechargeRaw = rechargeModel.asRequest()
                val response = api.recharge(setRechargeRaw)

                if (response.validation == 1) {
                    val model = response.asTransactionModel()

                    // The server message travels with the success as descripcion.
                    emit(Resource.Success(model, descripcion = response.message))
                } else {
                    // Two generic server texts are matched case-insensitively and swapped for the
                    // same retry message used for HTTP 500. For example, "ERROR DE SISTEMA"
                    // becomes that message, while any other text passes through unchanged.
                    val msg =
                        if (response.message.equals("Mensaje no configurado", ignoreCase = true) || response.message.equals(
                                "Error de Sistema",
                                ignoreCase = true
                            )
                        ) {
                            "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."
                        } else {
                            response.message
                        }
                    emit(Resource.Error(msg))
                }
            } catch (e: HttpException) {
                if (e.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(e.message() ?: "Error desconocido"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

}
