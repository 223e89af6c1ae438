/*
 * Maps between the sign-up model and a Gson-serialized sign-up record. SignUpRaw binds each
 * property to its JSON key through SerializedName, toRaw fills it from a ProfileNewUserModel, and
 * asModel builds a ProfileNewUserModel from a UserSignUp.
 */
package pe.jaltavex.portales.features.registerUser.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.registerUser.model.ProfileNewUserModel

/**
 * Keep stops code shrinking from renaming or removing the class, which Gson reads by reflection.
 */
@Keep
data class SignUpRaw(
    @SerializedName("idUsuario") val idUsuario: Int,
    @SerializedName("nombre") val name: String,
    @SerializedName("apaterno") val lastNamePaternal: String,
    @SerializedName("amaterno") val lastNameMaternal: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("tipoDocumento") val documentType: String,
    @SerializedName("nroDocumento") val documentNumber: String,
    @SerializedName("telefono") val phoneNumber: String,
    @SerializedName("fbId") val fbId: String,
    @SerializedName("googleId") val googleId: String,
    @SerializedName("flagNotificaciones") val flagNotificaciones: String,
)

/**
 * A new user gets idUsuario 0 and empty fbId and googleId; isPersonalData true becomes
 * flagNotificaciones "1", false becomes "0".
 */
fun ProfileNewUserModel.toRaw() = SignUpRaw(
    idUsuario = 0,
    name = this.names,
    lastNamePaternal = this.lastName,
    lastNameMaternal = this.motherLastName,
    documentNumber = this.documentNumber,
    documentType = this.documentType,
    phoneNumber = this.phone,
    password = this.password,
    email = this.email,
    flagNotificaciones = if (this.isPersonalData) "1" else "0",
    fbId = "",
    googleId = "",
)

/**
 * Null last names become empty strings; password and isPersonalData get fixed values, empty and
 * false, not taken from UserSignUp.
 */
fun UserSignUp.asModel() = ProfileNewUserModel(
    names = nombreCompleto,
    lastName = lastName.orEmpty(),
    motherLastName = lastNameMother.orEmpty(),
    documentNumber = nroDocumento,
    documentType = tipoDocumento,
    phone = telefono,
    email = email,
    password = "",
    isPersonalData = false,
)
