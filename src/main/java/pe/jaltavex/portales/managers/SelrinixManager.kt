/*
 * Assembles the request that launches the Selrinix payment SDK and reads the SDK's JSON result
 * back into a CardModelSDK. The caller passes a Web20ConfigModel, an action, the order number, the
 * amount, the user and a card token to congigRequest. It builds nested order, billing, shipping,
 * appearance and token objects and logs a redacted JSON copy. Then it returns the request. The
 * default* lambdas turn null or blank user fields into empty strings before they reach billing and
 * shipping. parseSDK is independent of the request side and is used on the string the SDK returns.
 */
package pe.jaltavex.portales.managers

import android.util.Log
import com.google.gson.GsonBuilder
import com.selrinix.selrinix_pw_sdk.data.model.AppearenceControlsPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.AppearencePaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.AppearenceVisualSettingsPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.BillingPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.CustomThemePaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.OrderPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.PayOption
import com.selrinix.selrinix_pw_sdk.data.model.ShippingPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.TokenPaymentSelrinix
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.json.JSONObject
import pe.jaltavex.portales.features.cards.model.CardModelSDK
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel

/**
 * Builds the ConfigRequest passed to the Selrinix SDK and turns the SDK's JSON result into a
 * CardModelSDK.
 */
class SelrinixManager {
    private val sym: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()
    private val decimalFormat: DecimalFormat = DecimalFormat("##0.00", sym)


    /**
     * Blank input such as "" or "   " becomes ""; any other value passes through unchanged,
     * untrimmed.
     */
    val defaultDocumentNumber = { documentNumber: String ->
        if (documentNumber.isBlank()) ""
        else documentNumber
    }

    /**
     * Null or blank becomes "", so the non-null assertion is reached only with a non-blank value;
     * defaultPhone, defaultLastName and defaultName below follow the same rule.
     */
    val defaultEmail = { email: String? ->
        if (email.isNullOrBlank()) ""
        else email!!
    }

    val defaultPhone = { phone: String? ->
        if (phone.isNullOrBlank()) ""
        else phone!!
    }

    val defaultLastName = { lastName: String? ->
        if (lastName.isNullOrBlank()) ""
        else lastName!!
    }

    val defaultName = { name: String? ->
        if (name.isNullOrBlank()) ""
        else name!!
    }

    // Convierte el código de tipo de documento del usuario al valor que espera Selrinix
    val defaultDocumentType = { documentType: String? ->
        when (documentType?.uppercase()) {
            "1" -> "DNI"
            "2" -> "CE"
            else -> "OTROS"
        }
    }

    /**
     * Each call reads the clock twice, so requestID and registerDate can differ by a few
     * milliseconds.
     */
    fun congigRequest(
        config: Web20ConfigModel,
        action: SelrinixSDKActionType,
        orderNumber: String,
        amount: Double,
        user: UserModel,
        token: String
    ): ConfigRequest {
        sym.decimalSeparator = '.'
        sym.groupingSeparator = ','

        val env = config.environment
        val publicKey = config.publicKey
        // The request ID is the channel text followed by the current epoch milliseconds, e.g.
        // channel "APP" at 123 ms gives "APP123".
        val requestID = config.channel + System.currentTimeMillis()

        // The when is exhaustive over the enum, so adding an action type fails to compile until a
        // string is mapped here.
        val actionString = when (action) {
            SelrinixSDKActionType.REGISTER -> "register"
            SelrinixSDKActionType.PAY_TOKEN -> "pay_token"
        }

        val merchantCode = config.merchantCode
        val currency = config.currency
        // Locale.US forces a dot separator and two decimals regardless of device locale, e.g. 12.5
        // gives "12.50" and 3.456 gives "3.46".
        val formattedAmount = String.format(Locale.US, "%.2f", amount)

        val payosMethods = arrayListOf(PayOption.CARD)

        // The order action is the fixed string "autorize" for both REGISTER and PAY_TOKEN; only
        // the top-level action varies.
        val orderPaymentSelrinix = OrderPaymentSelrinix(
            orderNumber = orderNumber,
            currency = currency,
            amount = formattedAmount,
            payOptions = payosMethods,
            channel = config.channel,
            action = "autorize",
            customercode = user.id.toString().padStart(8, '0'),
            registerDate = System.currentTimeMillis().toString()
        )

        // Billing and shipping receive identical values from the same user and config fields, so a
        // change to one usually needs the same change in the other.
        val billingPaymentSelrinix = BillingPaymentSelrinix(
            name = defaultName(user.name),
            lastName = defaultLastName(user.lastName),
            email = defaultEmail(user.email),
            phoneNumber = defaultPhone(user.phone),
            address = config.street,
            city = config.city,
            state = config.state,
            country = config.country,
            zipCode = config.postalCode,
            idCardType = defaultDocumentType(user.documentType),
            idCardNumber = defaultDocumentNumber(user.documentNumber)
        )

        val shippingPaymentSelrinix = ShippingPaymentSelrinix(
            name = defaultName(user.name),
            lastName = defaultLastName(user.lastName),
            email = defaultEmail(user.email),
            phoneNumber = defaultPhone(user.phone),
            address = config.street,
            city = config.city,
            state = config.state,
            country = config.country,
            zipCode = config.postalCode,
            idCardType = defaultDocumentType(user.documentType),
            idCardNumber = defaultDocumentNumber(user.documentNumber)
        )

        val customThemePaymentSelrinix = CustomThemePaymentSelrinix(
            loading = "#593EDB",
            button = "#593EDB",
            icon = "#333399"
        )

        val appearenceControlsPaymentSelrinix = AppearenceControlsPaymentSelrinix(
            autoListTab = true,
            headerAction = false
        )

        val appearenceVisualSettingsPaymentSelrinix = AppearenceVisualSettingsPaymentSelrinix(
            headerLogin = false,
        )

        val appearencePaymentSelrinix = AppearencePaymentSelrinix(
            language = "ESP",
            controls = appearenceControlsPaymentSelrinix,
            visualSettings = appearenceVisualSettingsPaymentSelrinix,
            colors = customThemePaymentSelrinix,
            typography = null,
            logo = config.logo,
            headerStyle = 8,
            statusBar = null
        )

        // The card token is attached for both actions, including REGISTER.
        val tokenPaymentSelrinix = TokenPaymentSelrinix(
            cardToken = token
        )

        val urlIPN = config.urlIPN

        val configRequest = ConfigRequest(
            environment = env,
            action = actionString,
            publicKey = publicKey,
            requestID = requestID,
            merchantCode = merchantCode,
            integratorCode = "",
            orderConfig = orderPaymentSelrinix,
            tokenConfig = tokenPaymentSelrinix,
            billingConfig = billingPaymentSelrinix,
            shippingConfig = shippingPaymentSelrinix,
            appearanceConfig = appearencePaymentSelrinix,
            urlIPN = urlIPN,
        )
        // Logging runs before return; serialization errors are caught inside the logger, so they
        // never stop the request from being returned.
        logFullConfigRequestSentToSdk(configRequest)
        return configRequest
    }

    /** Registra el JSON del request enviado al SDK (sin token ni datos del cliente), partido en bloques si es largo. */
    private fun logFullConfigRequestSentToSdk(configRequest: ConfigRequest) {
        // serializeNulls keeps null fields visible in the log so the printed shape matches every
        // field the request declares.
        val body = try {
            val gson = GsonBuilder()
                .setPrettyPrinting()
                .serializeNulls()
                .create()
            // asJsonObject throws if the tree is not an object; the catch below then logs a
            // placeholder body instead.
            val tree = gson.toJsonTree(configRequest).asJsonObject
            listOf("tokenConfig", "billingConfig", "shippingConfig").forEach { tree.remove(it) }
            // The ?. skips this removal when orderConfig is absent from the tree.
            tree.getAsJsonObject("orderConfig")?.remove("customercode")
            gson.toJson(tree)
        } catch (e: Exception) {
            Log.e(TAG_SDK_LAUNCH, "Gson no pudo serializar ConfigRequest", e)
            "(no disponible)"
        }
        logLongMultiline(TAG_SDK_LAUNCH, "ConfigRequest JSON enviado al SDK (sin token ni datos del cliente):\n$body")
    }

    /**
     * Splits a message into pieces of at most chunkSize characters so each Log.d entry stays below
     * logcat's per-entry length limit.
     */
    private fun logLongMultiline(tag: String, message: String, chunkSize: Int = 3500) {
        // A message of exactly chunkSize characters is still logged as one entry without a part
        // header.
        if (message.length <= chunkSize) {
            Log.d(tag, message)
            return
        }
        var start = 0
        var part = 1
        // Ceiling division: 8000 chars with chunkSize 3500 gives (8000 + 3499) / 3500 = 3 parts,
        // covering 0–3500, 3500–7000 and 7000–8000.
        val totalParts = (message.length + chunkSize - 1) / chunkSize
        while (start < message.length) {
            val end = minOf(start + chunkSize, message.length)
            Log.d(tag, "part $part/$totalParts (${message.length} chars)\n${message.substring(start, end)}")
            start = end
            part++
        }
    }

    /**
     * Only code "00" counts as success; JSONObject throws JSONException on malformed text, and
     * getString throws when "code" or "message" is missing in either branch.
     */
    fun parseSDK(
        responseSDK: String
    ): CardModelSDK {
        val json = JSONObject(responseSDK)

        val code = json.getString("code")
        val div = json.getString("message")
        if (code == "00") {
            // On success, response.card.brand, response.card.pan and response.token.cardToken,
            // plus top-level signature and transactionId, are all required; any missing key throws
            // instead of returning.
            val response = json.getJSONObject("response")

            val card = response.getJSONObject("card")

            val brand = card.getString("brand")
            val pan = card.getString("pan")

            val token = response.getJSONObject("token")
            val cardToken = token.getString("cardToken")

            val signature = json.getString("signature")

            val transactioID = json.getString("transactionId")

            // The arguments are passed by position: success flag, code, message, pan, brand, card
            // token, signature, transaction ID.
            return CardModelSDK(
                true,
                code,
                div,
                pan,
                brand,
                cardToken,
                signature,
                transactioID
            )
        } else {
            // On failure, missing signature or transactionId default to "" and the card fields
            // stay null, so an error reply never throws for lack of them.
            val signature = json.optString("signature", "")

            val transactioID = json.optString("transactionId", "")

            return CardModelSDK(
                false,
                code,
                div,
                null,
                null,
                null,
                signature,
                transactioID
            )
        }
    }

    companion object {
        /**
         * Tag shared by the request log and its chunked parts so they can be filtered together.
         */
        private const val TAG_SDK_LAUNCH = "SelrinixSDK_Launch"
    }
}
