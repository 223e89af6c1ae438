/*
 * Passes profile edits to the profile repository. One call sends the user with a RUC and business
 * name and yields a string; the other sends the whole user and yields the updated user model.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.invoce.data.ProfileRepository
import pe.jaltavex.portales.features.login.model.UserModel

class ProfileUseCase @Inject constructor(
    private val repository: ProfileRepository

) {
    suspend fun update(user: UserModel, ruc: String, razonSocial: String): Flow<Resource<String>> {
        return repository.update(user, ruc, razonSocial)
    }

    suspend fun updateProfile(user: UserModel): Flow<Resource<UserModel>> {
        return repository.updateProfile(user)
    }
}
