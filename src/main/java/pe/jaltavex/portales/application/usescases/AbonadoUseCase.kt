/*
 * Passes abonado operations straight to AbonadoRepository, adding no logic and holding no state
 * beyond the injected repository, so calls can be made in any order. Each method returns the
 * repository's Flow of Resource unchanged. Only getContratos and getDebts reshape their input,
 * unpacking a UserModel into its document type and number.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.suscriptor.data.AbonadoRepository
import pe.jaltavex.portales.features.suscriptor.model.ContratoAbonadoModel
import pe.jaltavex.portales.features.suscriptor.model.DebtModel
import pe.jaltavex.portales.features.suscriptor.model.PayAuthorizeModel
import pe.jaltavex.portales.features.suscriptor.model.PayDebtModel
import pe.jaltavex.portales.features.suscriptor.model.PurchaseAbonadoModel
import pe.jaltavex.portales.features.suscriptor.model.PurchaseAbonadoTransactionModel

class AbonadoUseCase @Inject constructor(
    private val repository: AbonadoRepository,
) {
    /**
     * Only documentType and documentNumber leave the UserModel, in that order; no other user field
     * is sent.
     */
    fun getContratos(user: UserModel): Flow<Resource<ContratoAbonadoModel>> =
        repository.getContratos(
            user.documentType,
            user.documentNumber
        )

    fun getPaymentAutomatic(): Flow<Resource<PaymentTokenModel>> =
        repository.getPaymentAutomatic()

    fun deletePaymentAutomatic(token: PaymentTokenModel): Flow<Resource<String>> =
        repository.deletePaymentAutomatic(token)

    fun savePaymentAutomatic(token: PaymentTokenModel): Flow<Resource<String>> =
        repository.savePaymentAutomatic(token)


    fun getDebts(user: UserModel): Flow<Resource<List<DebtModel>>> =
        repository.getDebts(
            user.documentType,
            user.documentNumber
        )

    /**
     * The use-case name payDebts maps to the repository's paysDebts, and the model goes through
     * untouched.
     */
    fun payDebts(payDebtModel: PayDebtModel): Flow<Resource<PayAuthorizeModel>> =
        repository.paysDebts(payDebtModel)

    fun getTarifas(estacionamientoId: String): Flow<Resource<List<ItemModel>>> =
        repository.getTarifas(estacionamientoId)

    /**
     * Unlike getContratos, the whole UserModel is handed over; cardSelected may be null and is
     * passed on as null rather than replaced.
     */
    fun buyContrato(
        purchaseAbonadoModel: PurchaseAbonadoModel,
        user: UserModel,
        deveiceId: String,
        cardSelected: PaymentTokenModel?
    ): Flow<Resource<PurchaseAbonadoTransactionModel>> {
        return repository.buyContrato(purchaseAbonadoModel, user, deveiceId, cardSelected)
    }

}
