package pe.jaltavex.portales.managers

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.gson.Gson
import java.nio.charset.Charset
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import pe.jaltavex.portales.R
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel

/**
 * Clase que administra la sesión del usuario utilizando SharedPreferences
 * @property context Contexto de la aplicación
 * @property googleSignInClient Cliente de inicio de sesión de Google
 * @property gson Instancia de Gson para serialización/deserialización
 */
class SessionManager(
    private val context: Context,
    private val googleSignInClient: GoogleSignInClient,
    private val gson: Gson
) {

    companion object {
        const val USER_NAME = "user_name_key"
        const val USER_PASSWORD = "password_key"
        const val USER_REMEMBER = "remember_key"
        const val USER_TOKEN = "user_token"
        const val USER_DATA = "user_data"
        const val USER_APPARKILOMETROS_HELP = "apparkilometros_help"
        const val USER_ENUNA_HELP = "enuna_help"
        const val PAYMENT_SETTINGS = "payment_settings"
        const val APPARKILOMETROS_TERMS = "apparkilometros_terms"
        const val LAST_VALID_BALANCE = "last_valid_balance"
        const val REFRESH_BALANCE = "refresh_balance"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    // Usuario almacenado en memoria para evitar deserializaciones
    private var currentUserLogged: UserModel? = null

    // Propiedad para almacenar el valor
    var refreshBalance: Boolean
        get() = prefs.getBoolean(REFRESH_BALANCE, false) // Obtener el valor, default false
        private set(value) {
            prefs.edit { putBoolean(REFRESH_BALANCE, value) } // Guardar el valor en SharedPreferences
        }

    // Método para actualizar el valor desde fuera de la clase
    fun updateBalance(newUpdate: Boolean) {
        refreshBalance = newUpdate
    }

    /**
     * Guarda los datos del usuario (nombre de usuario, contraseña y "recordar")
     * @param username Nombre de usuario
     * @param password Contraseña
     * @param rememberData Indica si se debe recordar la sesión
     */
    fun saveLoginData(username: String, password: String, rememberData: Boolean) {
        prefs.edit {
            putString(USER_NAME, username)
            putString(USER_PASSWORD, password)
            putBoolean(USER_REMEMBER, rememberData)
        }
    }

    /**
     * Obtiene el nombre de usuario guardado
     * @return String con el nombre de usuario o una cadena vacía si no existe
     */
    fun fetchUserName(): String = prefs.getString(USER_NAME, "") ?: ""

    /**
     * Obtiene la contraseña guardada
     * @return String con la contraseña o una cadena vacía si no existe
     */
    fun fetchPassword(): String = prefs.getString(USER_PASSWORD, "") ?: ""

    /**
     * Obtiene el estado de "recordar sesión"
     * @return Boolean indicando si se debe recordar la contraseña o no
     */
    fun fetchRemember(): Boolean = prefs.getBoolean(USER_REMEMBER, false)

    /**
     * Guarda los datos completos del usuario actual
     * @param user Modelo de usuario a guardar
     */
    fun saveUser(user: UserModel) {
        val jsonUser = gson.toJson(user)
        prefs.edit {
            putString(USER_DATA, jsonUser)
            putString(USER_TOKEN, user.token)
        }
        // Actualizar caché
        currentUserLogged = null
    }

    fun fetchEnUnaHelp(): Boolean {
        val result = prefs.getBoolean(USER_ENUNA_HELP, true)

        prefs.edit {
            putBoolean(USER_ENUNA_HELP, false)
        }

        return result
    }

    fun fetchApparkilometrosHelp(): Boolean {
        val result = prefs.getBoolean(USER_APPARKILOMETROS_HELP, true)

        prefs.edit {
            putBoolean(USER_APPARKILOMETROS_HELP, false)
        }

        return result
    }

    fun ApparkilometrosTerms(): Boolean = prefs.getBoolean(APPARKILOMETROS_TERMS, true)

    fun markApparkilometrosTermsAsAccepted() {
        prefs.edit { putBoolean(APPARKILOMETROS_TERMS, false) }
    }

    fun resetApparkilometrosTerms() {
        prefs.edit { putBoolean(APPARKILOMETROS_TERMS, true) }
    }

    /**
     * Obtiene el token de autenticación del usuario
     * @return String con el token o null si no existe
     */
    fun fetchAuthToken(): String? = prefs.getString(USER_TOKEN, null)

    /**
     * Cierra la sesión del usuario eliminando los datos relevantes
     */
    fun clearSesion() {
        try {
            googleSignInClient.signOut()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Eliminar datos de sesión
        prefs.edit {
            remove(PAYMENT_SETTINGS)
            remove(USER_DATA)
            remove(USER_TOKEN)
        }
        // Limpiar caché
        currentUserLogged = null
    }

    /**
     * Obtiene el usuario actual o null si no hay usuario logueado
     * @return UserModel o null
     */
    fun fetchCurrentUserOrNull(): UserModel? {
        if (currentUserLogged == null) {
            val userJson = prefs.getString(USER_DATA, null)
            if (userJson.isNullOrEmpty()) return null

            try {
                currentUserLogged = gson.fromJson(userJson, UserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return currentUserLogged
    }

    /**
     * Obtiene el usuario actual o lanza una excepción si no hay usuario logueado
     * @return UserModel
     * @throws IllegalStateException si no hay usuario logueado
     */
    fun fetchCurrentUser(): UserModel {
        if (currentUserLogged == null) {
            val userJson = prefs.getString(USER_DATA, null)
            if (userJson.isNullOrEmpty())
                throw IllegalStateException("No se encontraron datos del usuario en SharedPreferences")

            try {
                currentUserLogged = gson.fromJson(userJson, UserModel::class.java)
            } catch (e: Exception) {
                throw IllegalStateException("Error al deserializar los datos del usuario", e)
            }
        }

        return currentUserLogged ?: throw IllegalStateException("Usuario no logueado o datos inv\u00e1lidos")
    }

    /**
     * Verifica si hay un usuario logueado
     * @return true si existe un usuario logueado, false en caso contrario
     */
    fun hasUserLogged(): Boolean = fetchCurrentUserOrNull() != null

    // Configuración de Pago

    fun savePaymentSettings(settings: Web20ConfigModel) {
        val jsonPaymentSettings = gson.toJson(settings)
        prefs.edit { putString(PAYMENT_SETTINGS, jsonPaymentSettings) }
    }

    fun fetchPaymentSettingsOrNull(): Web20ConfigModel? {
        val paymentSettingsJson = prefs.getString(PAYMENT_SETTINGS, null)
        if (paymentSettingsJson.isNullOrEmpty()) return null

        return try {
            gson.fromJson(paymentSettingsJson, Web20ConfigModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Obtiene las configuraciones de pago o lanza una excepción si no existen
     * @return Web20ConfigModel
     * @throws IllegalStateException si no hay configuraciones de pago o no se pueden deserializar
     */
    fun fetchPaymentSettings(): Web20ConfigModel {
        val paymentSettingsJson = prefs.getString(PAYMENT_SETTINGS, null)
        if (paymentSettingsJson.isNullOrEmpty()) {
            throw IllegalStateException("No se encontraron configuraciones de pago en SharedPreferences")
        }

        return try {
            gson.fromJson(paymentSettingsJson, Web20ConfigModel::class.java)
                ?: throw IllegalStateException("Error al deserializar las configuraciones de pago")
        } catch (e: Exception) {
            throw if (e is IllegalStateException) e else IllegalStateException("Error al deserializar las configuraciones de pago", e)
        }
    }

    // Cache de saldo
    fun saveLastValidBalance(balance: Double) {
        prefs.edit {
            putFloat(LAST_VALID_BALANCE, balance.toFloat())
        }
    }

    fun fetchLastValidBalance(): Double {
        return prefs.getFloat(LAST_VALID_BALANCE, 0f).toDouble()
    }

    /**
     * Verifica si un token JWT ha expirado
     * @param jwt Token JWT a verificar
     * @return true si el token ha expirado, false en caso contrario
     */
    private fun isExperiredJwt(jwt: String): Boolean {
        val payload = decodeToken(jwt)
        val obj = JSONObject(payload)
        val exp = obj.getString("exp")
        val currentTimeInSeconds = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000
        return exp.toLong() < currentTimeInSeconds
    }

    /**
     * Verifica si el usuario está logueado
     * @return Flow con Resource.Success(true/false) indicando si el usuario está logueado
     */
    fun isLogged(): Flow<Resource<Boolean>> = flow {
        val token = fetchAuthToken()
        if (token != null) {
            val expired = isExperiredJwt(token)
            emit(Resource.Success(expired))
        } else {
            emit(Resource.Success(true))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Decodifica un token JWT para obtener su payload
     * @param jwt Token JWT a decodificar
     * @return String con el payload decodificado
     */
    private fun decodeToken(jwt: String): String {
        val parts = jwt.split(".")
        return try {
            val charset = Charset.forName("UTF-8")
            Base64.getUrlDecoder().decode(parts[1].toByteArray(charset)).toString(charset)
        } catch (e: Exception) {
            "Error parsing JWT: $e"
        }
    }
}
