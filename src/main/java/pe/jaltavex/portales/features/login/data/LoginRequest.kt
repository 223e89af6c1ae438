/*
 * Holds the e-mail login body and the two mappers between the stored UserEntity and the app-facing
 * UserModel. Both mappers copy fields by named argument, so a new field is carried across only if
 * both mappers name it.
 */
package pe.jaltavex.portales.features.login.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.login.model.UserModel

/**
 * Gson body for the e-mail login (public/getLogin). It has a password and no googleId, which is
 * how the server tells it from the Google login.
 */
data class LoginRequest(
	@SerializedName("email")
	val usuEmail: String,
	@SerializedName("password")
	val password: String
)

/**
 * Null correoNotifica, password and activacion become empty strings here, so a model mapped back
 * with toRaw stores "" where the entity had null.
 */
fun UserEntity.asUserModel() = UserModel(
	id = idUsuario,
	fullName = nombreCompleto,
	token = token,
	documentType = tipoDocumento,
	documentNumber = nroDocumento,
	email = email,
	correoNotifica = correoNotifica.orEmpty(),
	password = password.orEmpty(),
	flagNotificaciones = flagNotificaciones,
	flagPortalesPass = flagPortalesPass,
	googleId = googleId,
	appleId = appleId,
	phone = telefono,
	portalespassId = idPortalespass,
	activacion = activacion.orEmpty(),
	razonSocial = razonSocial,
	ruc = ruc,
	name = name,
	lastName = lastName,
	lastNameMother = lastNameMother,
	flagUpdate = flagUpdate,
	flagUpdateTarjeta = flagUpdateTarjeta,
	huaweiId = huaweiId,
	so = so,
)

/**
 * Copies each field straight across with no defaults, reversing asUserModel except that its empty
 * strings stay empty.
 */
fun UserModel.toRaw() = UserEntity(
	idUsuario = id,
	nombreCompleto = fullName,
	razonSocial = razonSocial,
	email = email,
	telefono = phone,
	ruc = ruc,
	nroDocumento = documentNumber,
	flagNotificaciones = flagNotificaciones,
	flagPortalesPass = flagPortalesPass,
	so = so,
	huaweiId = huaweiId,
	googleId = googleId,
	appleId = appleId,
	idPortalespass = portalespassId,
	correoNotifica = correoNotifica,
	password = password,
	activacion = activacion,
	token = token,
	tipoDocumento = documentType,
	name = name,
	lastName = lastName,
	lastNameMother = lastNameMother,
	flagUpdate = flagUpdate,
	flagUpdateTarjeta = flagUpdateTarjeta
)
