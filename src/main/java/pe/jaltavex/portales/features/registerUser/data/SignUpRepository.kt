/*
 * Sends a new user's profile to UserApi and wraps the reply in a cold Flow that emits at most one
 * Resource, Success or Error. The call runs on Dispatchers.IO through flowOn, and only when the
 * flow is collected.
 */
package pe.jaltavex.portales.features.registerUser.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.registerUser.model.ProfileNewUserModel
import pe.jaltavex.portales.network.UserApi
import retrofit2.HttpException

@Singleton
class SignUpRepository @Inject constructor(
    private val api: UserApi
) {
  suspend fun signUp(newUser: ProfileNewUserModel): Flow<Resource<ProfileNewUserModel>> = flow {
    try {
      // Only HttpException is caught below, so any other exception from toRaw or the API call
      // reaches the collector with nothing emitted.
      val result = newUser.toRaw().let { api.signUp(it) }
      // Any validation flag other than 1 means the server rejected the sign-up
      if (result.validation != 1) {
        emit(Resource.Error(result.message))
      } else {
        emit(Resource.Success(result.user.asModel(), descripcion = result.message))
      }
    } catch (e: HttpException) {
      // A 500 status gets a fixed user-facing message, while other codes pass on the HTTP status
      // message.
      if (e.code() == 500) {
        emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
      } else {
        emit(Resource.Error(e.message() ?: "Error desconocido"))
      }
    }
  }.flowOn(Dispatchers.IO)
}
