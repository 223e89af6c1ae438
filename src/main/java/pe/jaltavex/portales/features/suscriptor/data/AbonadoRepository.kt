/*
 * Wraps each AbonadoApi call in a cold Flow that, once collected, emits exactly one Resource. On a
 * response it emits Success with a mapped model when the validation field holds the expected
 * value, or Error with the server's message otherwise. flowOn(Dispatchers.IO) moves the network
 * call and the mapping off the collector's thread, so a caller on the main thread can collect
 * safely. Only HttpException is caught and turned into Error; any other exception reaches the
 * collector. The repository keeps no state beyond the injected api, so its methods can be called
 * in any order.
 */
package pe.jaltavex.portales.features.suscriptor.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.pickcard.repository.asPaymentTokenModel
import pe.jaltavex.portales.features.suscriptor.model.ContratoAbonadoModel
import pe.jaltavex.portales.features.suscriptor.model.DebtModel
import pe.jaltavex.portales.features.suscriptor.model.PayAuthorizeModel
import pe.jaltavex.portales.features.suscriptor.model.PayDebtModel
import pe.jaltavex.portales.features.suscriptor.model.PurchaseAbonadoModel
import pe.jaltavex.portales.features.suscriptor.model.PurchaseAbonadoTransactionModel
import pe.jaltavex.portales.network.AbonadoApi

import retrofit2.HttpException

/**
 * One instance per injection component; sharing it is harmless because no call writes to any
 * field.
 */
@Singleton
class AbonadoRepository @Inject constructor(private val api: AbonadoApi){
    /**
     * Looks up contracts by document type and number. There are three outcomes: validation 2 with
     * a null contratos list is a successful "nothing found" that carries null data, validation 1
     * gives the mapped client plus contracts, and anything else gives Error. Callers must
     * therefore handle a Success whose data is null.
     */
    fun getContratos(tipoDocumento: String, numeroDocumento: String): Flow<Resource<ContratoAbonadoModel>> =
        flow {
            try {
                val result = api.getContratos(GetContratoRawRequest(tipoDocumento, numeroDocumento))
                when {
                    // Both checks must hold, so validation 2 with a non-null contratos list falls
                    // through to the else branch and becomes an Error.
                    result.validation == 2 && result.contratos == null -> emit(Resource.Success<ContratoAbonadoModel>(null))
                    // Every raw contract is mapped in server order, and the list sits next to the
                    // mapped client in one ContratoAbonadoModel.
                    result.validation == 1 ->
                        emit(Resource.Success(ContratoAbonadoModel(result.cliente.asAbonadoModel(), result.contratos.map { it.asContratoModel() }.toList())))
                    else -> emit(Resource.Error(result.message))
                }
            } catch (exception: HttpException) {
                // A 500 hides whatever detail the server sent and shows the fixed generic text
                // instead. Every method below repeats this same catch block.
                if (exception.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    // For other status codes, Retrofit's HTTP status message is shown. The generic
                    // text is used only when that message is null.
                    emit(Resource.Error(exception.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Reads the saved automatic-payment card. With validation 1 and no data, the result is
     * Success(null), meaning no card is registered. With data, the result is the mapped token. Any
     * other validation value gives Error.
     */
    fun getPaymentAutomatic(): Flow<Resource<PaymentTokenModel>> =
        flow {
            try {
                val result = api.getPaymentAutomatic()
                when {
                    // The null-data case is checked first so that asPaymentTokenModel is only
                    // reached with non-null data.
                    result.validation == 1 && result.data == null -> emit(Resource.Success<PaymentTokenModel>(null))
                    result.validation == 1 && result.data != null -> emit(
                        Resource.Success(
                            result.data.asPaymentTokenModel()
                        )
                    )
                    else -> emit(Resource.Error(result.message))
                }
            } catch (exception: HttpException) {
                if (exception.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(exception.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Only the token string is sent to the api. On success the result carries an empty string, so
     * callers should react to the Success type and ignore its value.
     */
    fun deletePaymentAutomatic(token: PaymentTokenModel): Flow<Resource<String>> =
        flow {
            try {
                val result = api.deletePaymentAutomatic(token.token)
                if (result.validation == 1) {
                    emit(Resource.Success(""))
                } else {
                    emit(Resource.Error(result.message))
                }
            } catch (exception: HttpException) {
                // Handled the same way as the error branch in getContratos.
                if (exception.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(exception.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Mirrors deletePaymentAutomatic but registers the token. It sends only the token string and
     * returns an empty-string Success.
     */
    fun savePaymentAutomatic(token: PaymentTokenModel): Flow<Resource<String>> =
        flow {
            try {
                val result = api.savePaymentAutomatic(token.token)
                if (result.validation == 1) {
                    emit(Resource.Success(""))
                } else {
                    emit(Resource.Error(result.message))
                }
            } catch (exception: HttpException) {
                // Handled the same way as the error branch in getContratos.
                if (exception.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(exception.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Fetches the debts for a document. Under validation 1 a null data field becomes an empty
     * list, so collectors never receive null here, unlike getContratos.
     */
    fun getDebts(tipoDocumento: String, numeroDocumento: String): Flow<Resource<List<DebtModel>>> =
        flow {
            try {
                val result = api.getDebts(SubscriberDebtRequest(tipoDocumento, numeroDocumento))
                if (result.validation == 1) {
                    if (result.data != null) {
                        // Each DebtRaw is converted through its AsDebtModel extension, keeping the
                        // server order.
                        emit(Resource.Success(result.data.map(DebtRaw::AsDebtModel).toList()))
                    } else {
                        emit(Resource.Success(emptyList()))
                    }
                } else {
                    emit(Resource.Error(result.message))
                }
            } catch (exception: HttpException) {
                // Handled the same way as the error branch in getContratos.
                if (exception.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(exception.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Converts the PayDebtModel to the request body. On validation 1 it maps the whole response,
     * not just a data field, into a PayAuthorizeModel.
     */
    fun paysDebts(payDebtModel: PayDebtModel): Flow<Resource<PayAuthorizeModel>> =
        flow {
            try {
                val result = api.paysDebts(payDebtModel.asRequest())
                if (result.validation == 1) {
                    emit(Resource.Success(result.asPayAuthorizeModel()))
                } else {
                    emit(Resource.Error(result.message))
                }
            } catch (exception: HttpException) {
                // Handled the same way as the error branch in getContratos.
                if (exception.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(exception.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }
            }
        }.flowOn(Dispatchers.IO)


    /**
     * Lists the tariffs for the given estacionamientoId as generic ItemModel rows that a selection
     * component can show.
     */
    fun getTarifas(estacionamientoId: String): Flow<Resource<List<ItemModel>>> =
        flow {
            try {
                val result = api.getTarifaAbonado(estacionamientoId)
                if (result.validation == 1) {
                    // codigo becomes the item id, nombre its description and montoMin its price (field02).
                    emit(Resource.Success(result.data.map { ItemModel(id = it.codigo, description = it.nombre, field02 = it.montoMin) }.toList()))
                } else {
                    emit(Resource.Error(result.message))
                }
            } catch (exception: HttpException) {
                // Handled the same way as the error branch in getContratos.
                if (exception.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(exception.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Builds the purchase request from the model, user, deviceId and cardSelected. A null
     * cardSelected is passed to asRequest unchanged. On validation 1 the whole response is mapped
     * by asModel into the transaction result.
     */
    fun buyContrato(purchaseAbonadoModel: PurchaseAbonadoModel, user: UserModel, deviceId: String, cardSelected: PaymentTokenModel?): Flow<Resource<PurchaseAbonadoTransactionModel>> =
        flow {
            try {
                val result = api.buyAbonado(purchaseAbonadoModel.asRequest(user, deviceId, cardSelected))
                if (result.validation == 1) {
                    emit(Resource.Success(result.asModel()))
                } else {
                    emit(Resource.Error(result.message))
                }
            } catch (exception: HttpException) {
                // Handled the same way as the error branch in getContratos.
                if (exception.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(exception.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }
            }
        }.flowOn(Dispatchers.IO)
}
