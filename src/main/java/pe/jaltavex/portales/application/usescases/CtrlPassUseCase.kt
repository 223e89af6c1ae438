/*
 * Opens a door for a user by forwarding the user, house id, door id and device id to
 * CtrlPassRepository.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ctrlpass.data.CtrlPassRepository
import pe.jaltavex.portales.features.ctrlpass.model.CtrlPassModel
import pe.jaltavex.portales.features.login.model.UserModel

@Singleton
class CtrlPassUseCase @Inject constructor(private val repository: CtrlPassRepository) {

    /**
     * houseId and doorId are both Strings, so the compiler does not check their order.
     */
    fun open(
        user: UserModel,
        houseId: String,
        doorId: String,
        deviceId: String
    ): Flow<Resource<CtrlPassModel>> {
        return repository.open(user, houseId, doorId, deviceId)
    }

}
