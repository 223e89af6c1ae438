/*
 * Wraps the password reset call for an email in a one-shot flow run on the IO dispatcher, emitting
 * the server message as a Resource success or error.
 */
package pe.jaltavex.portales.features.forgetPassword.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.network.UserApi

@Singleton
class ForgetRepository @Inject constructor(private val api: UserApi) {


    suspend fun forgetPassword(email: String): Flow<Resource<String>> {
        return flow {
            val response = api.forgetPassword(ForgetEntity(email))
            // Only a validation of exactly 1 counts as success; null or any other value emits
            // Error.
            if (response.validation == 1) {
                emit(Resource.Success(response.message))
            } else
                emit(Resource.Error(response.message))
        }.flowOn(Dispatchers.IO)
    }

}
