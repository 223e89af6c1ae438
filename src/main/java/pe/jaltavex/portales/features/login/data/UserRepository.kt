/*
 * Authenticates users against the remote API, either by email and password or by Google identity,
 * and keeps the signed-in user in a Preferences DataStore. Each login method builds its request at
 * once but returns a cold flow. The API is called only when that flow is collected, runs on the IO
 * dispatcher and emits one Success or Error Resource. saveUser stores the user as JSON together
 * with its token, and getUser reads that JSON back as a stream of users.
 */
package pe.jaltavex.portales.features.login.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.network.UserApi

import retrofit2.HttpException

@Singleton
class UserRepository @Inject constructor(
    private val api: UserApi, private val dataStore: DataStore<Preferences>,
) {

    companion object {
        /**
         * These two keys are shared by saveUser, which writes both, and getUser, which reads only
         * the user JSON.
         */
        val KEY_USER_DATA = stringPreferencesKey("KEY_USER_DATA")
        val KEY_TOKEN_DATA = stringPreferencesKey("KEY_TOKEN_DATA")
    }

    /**
     * The same default Gson instance serializes in saveUser and deserializes in getUser, so the
     * stored JSON shape round-trips.
     */
    private val gson: Gson = GsonBuilder().create()

    fun login(
        email: String,
        password: String,
    ): Flow<Resource<UserModel>> {
        val loginRequest = LoginRequest(
            usuEmail = email,
            password = password,
        )

        return flow {
            // Only HttpException is caught here. Other failures thrown by the call, such as
            // network I/O errors, propagate to whoever collects the flow.
            try {
                val response = api.login(loginRequest)

                // A response counts as success only when validation is exactly 1 and a user is
                // present. For example, validation 1 with a null user emits the server's message
                // as an Error.
                if (response.validation == 1 && response.user != null) {
                    val user = response.user.asUserModel()
                    emit(Resource.Success(user))
                } else {
                    emit(Resource.Error(response.message))
                }
            } catch (e: HttpException) {
                // Status 429 and status 500 get fixed messages. Any other status uses the
                // exception's message, or the generic text when that message is null.
                when (e.code()) {
                    429 -> emit(Resource.Error("Has realizado demasiados intentos de inicio de sesión. Por favor, espera unos segundos antes de intentar nuevamente."))
                    500 -> emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                    else -> emit(Resource.Error(e.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    fun loginWithGoogle(
        email: String,
        googleId: String,
        paterno: String,
        nombre: String,
        deviceId: String,
    ): Flow<Resource<UserModel>> {
        val loginRequest = LoginGoogleRequest(
            email = email,
            googleId = googleId,
            paterno = paterno,
            nombre = nombre,
            deviceId = deviceId,
        )

        return flow {
            try {
                val response = api.loginWithGoogle(loginRequest)
                // The success rule is the same as in login: validation must be 1 and the user must
                // be non-null.
                if (response.validation == 1 && response.user != null) {
                    val user = response.user.asUserModel()
                    emit(Resource.Success(user))
                } else {
                    emit(Resource.Error(response.message))
                }
            } catch (e: HttpException) {
                when (e.code()) {
                    429 -> emit(Resource.Error("Has realizado demasiados intentos de inicio de sesión. Por favor, espera unos segundos antes de intentar nuevamente."))
                    500 -> emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                    else -> emit(Resource.Error(e.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun saveUser(user: UserModel) {
        val json = gson.toJson(user)
        // A single edit writes both keys together, so the user JSON and the token are updated in
        // the same transaction.
        dataStore.edit {
            it[KEY_USER_DATA] = json
            it[KEY_TOKEN_DATA] = user.token
        }
    }

    fun getUser(): Flow<UserModel> {
        val userFlow: Flow<UserModel> = dataStore.data
            // Any read failure falls back to empty preferences
            .catch {
                emit(emptyPreferences())
            }
            .mapNotNull { preferences ->
                val userJson = preferences[KEY_USER_DATA]
                // When no user has been saved, the JSON is null and Gson returns null. mapNotNull
                // drops that value, so the flow emits nothing until a user exists.
                gson.fromJson<UserModel?>(userJson, UserModel::class.java)
            }
        return userFlow
    }

}
