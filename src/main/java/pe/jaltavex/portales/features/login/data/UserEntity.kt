/*
 * Holds one user record decoded from JSON by Gson, where each @SerializedName key fills the
 * property beside it. Most keys match their property names, but nombre, apaterno, amaterno and
 * HuaweiId fill name, lastName, lastNameMother and huaweiId.
 */
package pe.jaltavex.portales.features.login.data

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so the class has no no-argument constructor, and Gson builds
 * it without running the constructor. The Kotlin defaults then apply only in direct Kotlin calls,
 * and a key missing from the JSON can leave a non-null property such as telefono holding null.
 */
data class UserEntity(
    @SerializedName("idUsuario")
    val idUsuario: Int,
    @SerializedName("nombreCompleto") val nombreCompleto: String,
    @SerializedName("token") val token: String,

    @SerializedName("tipoDocumento") val tipoDocumento: String,
    @SerializedName("nroDocumento") val nroDocumento: String,
    @SerializedName("email") val email: String,
    @SerializedName("correoNotifica") val correoNotifica: String? = "",
    @SerializedName("password") val password: String? = "",
    @SerializedName("flagNotificaciones") val flagNotificaciones: String? = null,
    @SerializedName("googleId") val googleId: String? = null,
    @SerializedName("appleId") val appleId: String? = null,
    @SerializedName("telefono") val telefono: String,

    @SerializedName("flagPortalesPass") val flagPortalesPass: String? = null,
    @SerializedName("activacion") val activacion: String? = "",
    @SerializedName("idPortalespass") val idPortalespass: String,
    @SerializedName("razonSocial") val razonSocial: String? = null,
    @SerializedName("ruc") val ruc: String? = null,
    @SerializedName("nombre") val name: String? = null,
    @SerializedName("apaterno") val lastName: String? = null,
    @SerializedName("amaterno") val lastNameMother: String? = null,
    @SerializedName("flagUpdate") val flagUpdate: Int,
    @SerializedName("flagUpdateTarjeta") val flagUpdateTarjeta: Int,
    @SerializedName("HuaweiId") val huaweiId: String? = null,
    @SerializedName("so") val so: String? = null
)
