/*
 * Routes CtrlPass subscription calls to CtrlPassSubscriptorRepository: the contracts for a user,
 * the abonados of one contract item, and an update of one abonado item tied to a device id. No
 * state is held beyond the repository.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ctrlpassSubscriptor.data.CtrlPassSubscriptorRepository
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoAbonadoItemModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoAbonadoModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoItemModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoModel
import pe.jaltavex.portales.features.login.model.UserModel

@Singleton
class CtrlPassSubscriptorUseCase @Inject constructor(
    private val repository: CtrlPassSubscriptorRepository
) {

    fun getContratos(user: UserModel): Flow<Resource<CtrlPassContratoModel>> {
        return repository.getContratos(user)
    }

    fun getAbonados(contrato: CtrlPassContratoItemModel): Flow<Resource<CtrlPassContratoAbonadoModel>> {
        return repository.getAbonados(contrato)
    }

    /**
     * deviceId is sent along with the edited item, and the result is typed as the same item model.
     */
    fun updateAbonados(
        detalle: CtrlPassContratoAbonadoItemModel,
        deviceId: String
    ): Flow<Resource<CtrlPassContratoAbonadoItemModel>> {
        return repository.updateAbonados(detalle, deviceId)
    }
}
