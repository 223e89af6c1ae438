/*
 * Turns a SOAT quotation, the logged-in user, a device id and the chosen card into the purchase
 * request body, and wraps the purchase response in a transaction model. The request has two parts.
 * The client fields carry the insured person's data from the quotation. The nested payme block
 * carries the payer's identity, taken from the user, plus the card token. Gson writes each
 * property under its annotated key, so renaming a Kotlin property leaves the JSON unchanged.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.cards.data.TokenRaw
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.soat.model.PurchaseSoatTransactionModel
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenRaw
import pe.jaltavex.portales.util.Constants
import pe.jaltavex.portales.util.Constants.toApparkaFormat06

/**
 * Every field except payme is a plain string or number. The quotation total goes out twice: as
 * importe here and as amount inside payme.
 */
data class PurchaseSOATRequest(
    @SerializedName("idUsuario")        val userId: Int,
    @SerializedName("cotizacion")       val quotationCode: String,
    @SerializedName("tercero")          val clientId: Int,
    @SerializedName("tipoDocumento")    val documentType: String,
    @SerializedName("numeroDocumento")  val documentNumber: String,
    @SerializedName("nombres")          val name: String,
    @SerializedName("apellidoPaterno")  val fatherLastName: String,
    @SerializedName("apellidoMaterno")  val motherLastName: String,
    @SerializedName("fechaNacimiento")  val birthDate: String,
    @SerializedName("sexo")             val gender: String,
    @SerializedName("correo")           val email: String,
    @SerializedName("telefono")         val phoneNumber: String,
    @SerializedName("ubigeo")           val districtCode: String,
    @SerializedName("tipoVia")          val roadType: String,
    @SerializedName("nombreVia")        val roadName: String,
    @SerializedName("numeroVia")        val roadNumber: String,
    @SerializedName("importe")          val totalPrice: Double,
    @SerializedName("so")               val so: String,
    @SerializedName("versionApp")       val versionApp: String,
    @SerializedName("imei")             val imei: String,
    @SerializedName("correoMovil")      val emailMovil: String,
    @SerializedName("AutorizarPayme")   val payme: AuthorizeTokenRaw
)

/**
 * Any missing quotation or client value becomes "" or 0, so a request is always built even when
 * cliente is null. cardSelected must not be null: the !! throws NullPointerException before the
 * request exists. The mode is worked out from orderNumber, not from the card. For example, a null
 * or empty orderNumber gives "2". The birth date is reformatted with toApparkaFormat06 only when
 * present. The mobile email repeats the client email.
 */
fun SoatCotizacionModel.asRequest(
    user: UserModel,
    deviceId: String,
    cardSelected: PaymentTokenModel?
) =
    PurchaseSOATRequest(
        userId = user.id,
        quotationCode = cotizacionId ?: "",

        clientId = cliente?.clientId ?: 0,

        documentType = cliente?.documentType ?: "",
        documentNumber = cliente?.documentNumber ?: "",
        name = cliente?.name ?: "",
        fatherLastName = cliente?.fatherLastName ?: "",
        motherLastName = cliente?.motherLastName ?: "",
        birthDate = cliente?.birthDate?.let { it.toApparkaFormat06() } ?: "",
        gender = cliente?.gender ?: "",
        email = cliente?.email ?: "",
        phoneNumber = cliente?.phoneNumber ?: "",
        districtCode = cliente?.district ?: "",
        roadType = cliente?.roadType ?: "",
        roadName = cliente?.roadName ?: "",
        roadNumber = cliente?.roadNumber ?: "",

        totalPrice = totalPrice ?: 0.0,
        so = "google20", // quemado
        versionApp = "7.2.31", // quemado
        imei = deviceId,
        emailMovil = cliente?.email ?: "",
        payme = AuthorizeTokenRaw(
            userId = user.id,
            cardToken = TokenRaw(
                type = cardSelected!!.provider.toString(),
                number = cardSelected.token,
                // "1" cuando hay número de orden, "2" en caso contrario
                modo = if (orderNumber.isNullOrEmpty()) "2" else "1"
            ),
            amount = totalPrice ?: 0.0,
            documentType = user.documentType,
            docNumber = user.documentNumber,
            name = user.name,
            lastName = user.lastName,
            email = user.email,
            phone = user.phone,
            actionQuery = "Soat",
            businessRuc = "",
            businessName = "",
            sdkResponse = sdkResponse,
            orderNumber = orderNumber
        )

    )

/**
 * Only the quotation id is carried from the response into the transaction model.
 */
fun PurchaseSOATResponse.asModel() = PurchaseSoatTransactionModel(cotizacionId)
