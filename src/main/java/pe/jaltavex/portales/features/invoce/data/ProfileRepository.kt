/*
 * Wraps ProfileApi calls in cold flows that run on the IO dispatcher and report the outcome as a
 * Resource. No request is sent until the returned flow is collected, and a validation value of 1
 * counts as success.
 */
package pe.jaltavex.portales.features.invoce.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.data.asUserModel
import pe.jaltavex.portales.features.login.data.toRaw
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.network.ProfileApi

@Singleton
class ProfileRepository @Inject constructor(
    private val api: ProfileApi,
) {

    /**
     * Builds the billing request from the user's email and id plus the given RUC and business
     * name, then emits exactly one Success with empty data or one Error carrying the server
     * message.
     */
    suspend fun update(
        user: UserModel,
        ruc: String,
        razonSocial: String
    ): Flow<Resource<String>> {
        val request = UpdateInvoceRequest(
            billingEmail = user.email,
            businessName = razonSocial,
            ruc = ruc,
            so = "google20",
            userId = user.id
        )
        return flow {
            val res = api.save(request)
            if (res.validation == 1) emit(Resource.Success(data = ""))
            else emit(Resource.Error(message = res.message, data = ""))
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Sends the user in its raw form; success needs validation 1 and a non-null returned user,
     * which is mapped back to a UserModel.
     */
    fun updateProfile(user: UserModel): Flow<Resource<UserModel>> {
        val req = user.toRaw()
        return flow {
            val res = api.update(req)
            if (res.validation == 1 && res.user != null) {
                // Returning here stops the flow, so the Error below is never emitted after a
                // Success.
                return@flow emit(Resource.Success(data = res.user.asUserModel(), res.message))
            }
            emit(Resource.Error(res.message))
        }.flowOn(Dispatchers.IO)
    }
}
