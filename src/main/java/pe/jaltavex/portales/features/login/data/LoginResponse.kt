/*
 * Gson shape of the login reply. user is nullable, so callers must check it before calling
 * asUserModel.
 */
package pe.jaltavex.portales.features.login.data

import com.google.gson.annotations.SerializedName

data class LoginResponse(
	@SerializedName("validacion")
	val validation: Int,
	@SerializedName("mensaje")
	val message: String,
	@SerializedName("flagExiste")
	val flagExiste: String? = null,
	@SerializedName("usuario")
	val user: UserEntity?
)
