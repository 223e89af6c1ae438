/*
 * Gson request body for the Google login. deviceId goes out under the JSON key imei, and the two
 * optional fields default to null.
 */
package pe.jaltavex.portales.features.login.data

import com.google.gson.annotations.SerializedName

data class LoginGoogleRequest(
	@SerializedName("email")
	val email: String,
	@SerializedName("googleId")
	val googleId: String,
	@SerializedName("apaterno")
	val paterno: String,
	@SerializedName("nombre")
	val nombre: String,
	@SerializedName("imei")
	val deviceId: String? = null,
	@SerializedName("so")
	val so: String? = null
)
