/*
 * Gathers app-wide constants and helpers: validation regexes, pick-list items, sample model
 * instances, endpoint and payment strings, and extension functions that turn dates, durations and
 * prices into display text or parse server strings back into dates. All of it sits on one
 * singleton, so the sample models and date formatters are built once, when Constants is first
 * touched, and every caller shares them. The numbered toApparkaFormat functions each apply the
 * shared private formatter with the same number. Null inputs get fallback text instead of an
 * exception, while the string parsers throw on malformed text.
 */
package pe.jaltavex.portales.util

import android.content.res.Resources
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.domain.CartTokenType
import pe.jaltavex.portales.application.domain.TokenBrand
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.features.cards.model.CardModel
import pe.jaltavex.portales.features.enuna.model.abonado.Beneficiario
import pe.jaltavex.portales.features.enuna.model.abonado.Placa
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualTicket
import pe.jaltavex.portales.features.myCars.model.CarModel
import pe.jaltavex.portales.features.myCars.model.CarModelExcepcion
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.soat.model.SoatModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.concurrent.TimeUnit

object Constants {

    /**
     * A mobile number must be exactly nine digits and start with 9, for example 912345678; the
     * anchors reject any surrounding text.
     */
    val PHONE_REGEX = Regex("^9[0-9]{8}$")
    val DNI_REGEX = Regex("^[0-9]{8}$")
    /**
     * Accepts only digits, between nine and twelve of them, so a ten-digit value passes and an
     * eight-digit one fails.
     */
    val CE_REGEX = Regex("^[0-9]{9,12}$")

    val DOCUMENTS_TYPE = listOf(
        ItemModel("1", "DNI"),
        ItemModel("2", "CE")
    )

    val SEXO_TYPE = listOf(
        ItemModel("M", "Hombre"),
        ItemModel("F", "Mujer")
    )

    /**
     * Shows the same two labels as DOCUMENTS_TYPE but sends different codes, so each flow must
     * take its codes from its own list.
     */
    val DOCUMENTS_TYPE_SOAT = listOf(
        ItemModel("2", "DNI"),
        ItemModel("4", "CE")
    )


    /**
     * Uses the URL-safe Base64 alphabet ('-' and '_' in place of '+' and '/') and reads the bytes
     * as UTF-8; input that is not valid Base64 makes the decoder throw IllegalArgumentException.
     */
    fun decode(encodedString: String): String {
        return Base64.getUrlDecoder().decode(encodedString).decodeToString()
    }

    val defaultCarModel = CarModel(1, "CHF-12233", 0, 0, emptyList<CarModelExcepcion>())

    /**
     * Both timestamps are taken once, when the object is initialised, and the second is one day
     * before the first, so this sample's times stay fixed for the life of the process.
     */
    val defaulTicketless = EnUnaEventualTicket("plate", "001", "parkingName",
        100.0, true, LocalDateTime.now(), LocalDateTime.now().minusDays(1))

    val defaultPaymentTokenModel = PaymentTokenModel(
        "paymenToken",
        "0001",
        TokenBrand.VISA.value,
        true,
        CardTokenProvider.SELRINIX,
        CartTokenType.TOKEN_CARD
    )

    val defaultCardModel = CardModel(
        id = 0,
        userId = 1,
        token = "token",
        bin = "bin",
        pan = "pan",
        lastPan = "lastPan",
        brand = "VISA",
        cardTokenType = CartTokenType.APPARKA,
        cardType = "SELRINIX",
        bank = "bank",
        issuer = "issuer",
        discount = 0,
        isDefult = false,
        checked = false,
    )

    val defaultSoatModel = SoatModel(
        vehicleId = 0,
        vehiclePlate = "PLATE",
        ticketLess = false,
        company = "company",
        inicioVigencia = LocalDate.now(),
        finVigencia = LocalDate.now(),
        isExpired = false,
        picoPlacaMessage = "",
        flagPicoPlaca = false,
    )

    val defaultBeneficiario = Beneficiario(
        idPlaya = 1,
        idAbonado = 2,
        idClienteAbonado = 3,
        tipoDocumento = "DNI",
        nroDocumento = "12345678",
        nombres = "nombres",
        paterno = "paterno",
        materno = "materno",
        correo = "correo@mail.com",
        placas = arrayListOf<Placa>()
    )

    const val DEVICE_ID = "device_id"
    const val APPARKA_BROADCAST_LOGOUT = "pe.jaltavex.portales.broadcast.endsesion"
    const val TOKEN_SILENT = "1"
    const val TOKEN_SDK = "2"
    const val RECHARGE_GLOSA = "Recarga Apparka Wallet"

    /**
     *  URL Variables
     **/
    val APIS_URL_VERSION = "https://api.example/"
    val APIS_URL_TICKET = "https://api.example/"
    val APIS_URL_USER = "https://api.example/"
    val APIS_URL_PRODUCTOS = "https://api.example/"
    val APIS_URL_CARS = "https://api.example/"
    val APIS_URL_APPARKA_WALLET = "https://api.example/"
    val APIS_URL_RESERVAS = "https://api.example/"
    val APIS_URL_ABONADOS = "https://api.example/"
    val APIS_URL_OPERATION = "https://api.example/"
    val APIS_URL_WEB20 = "https://api.example/"
    const val APIS_URL = "https://api.example/"

    /**
     *  Payment Address Default
     **/
    const val PaymentAddress1 = "Mi Casa"
    const val PaymentAddress2 = "Mi Casa"
    const val PaymentState = "LIMA"
    const val PaymentCity = "LIMA"
    const val PaymentZipCode = "18"

    /**
     * Document Types
     */
    const val DOCUMENT_TYPE_BOLETA = "1"
    const val DOCUMENT_TYPE_FACTURA = "2"

    /**
     *  Order Number Variables
     **/
    const val ORDER_NUMBER_TICKET = "TICKET"
    const val ORDER_NUMBER_RECHARGE = "RECHARGE_CARD"
    const val ORDER_NUMBER_ABONADO_BUY = "ABONADO-COMPRA"
    const val ORDER_NUMBER_RESERVAS = "RESERVAS"
    const val ORDER_NUMBER_CARD_NEW = "CARD-NEW"
    const val ORDER_NUMBER_SOAT = "SOAT"
    const val ORDER_NUMBER_ABONADO_CONTRATO = "ABONADO-CONTRATO"

    /**
     *  Payment Action Variables
     **/
    const val PAYMENT_TICKET_ACTION = "Ticket"
    const val PAYMENT_RECHARGE_ACTION = "Recarga"
    const val PAYMENT_ABONADO_ACTION = "Abonado"
    const val PAYMENT_RESERVA_ACTION = "Reserva"
    const val PAYMENT_CONTRATO_ABONADO_ACTION = "Abonado_Contrato"
    const val SOAT_BUY = "Soat"
    val RATE_TYPE_FLEX = "CANAL0001"

    /**
     *  Format TimeUnit
     **/
    val TIME_FORMAT = "%02d"

    /**
     *  Formatter DateTime
     **/
    private var formatter01 = DateTimeFormatter.ofPattern("dd-MM-yyyy")
    private val formatter02 = DateTimeFormatter.ofPattern("HH:mm")
    private val formatter03 = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")
    private val formatter04 = DateTimeFormatter.ofPattern("dd 'de' MMMM yyyy")
    private val formatter05 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    private val formatter06 = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val formatter07 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
    private val formatter08 = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.US)

    /**
     *  Format LocalDate
     **/
    fun LocalDate?.toApparkaFormat01():String{
        this?.let {
            return this.format(formatter01)
        }?: kotlin.run {
            return ""
        }
    }

    /**
     *  Format LocalDateTime
     **/
    fun LocalDateTime?.toApparkaFormat01():String{
        this?.let {
            return this.format(formatter01)
        }?: kotlin.run {
            return ""
        }
    }

    /**
     * Unlike the other formatters, null gives "00:00" instead of an empty string, so a time field
     * always shows a clock value.
     */
    fun LocalDateTime?.toApparkaFormat02():String{
        this?.let {
            return this.format(formatter02)
        }?: kotlin.run {
            return "00:00"
        }
    }

    fun LocalDateTime?.toApparkaFormat03():String{
        this?.let {
            return this.format(formatter03)
        }?: kotlin.run {
            return ""
        }
    }

    /**
     * MMMM spells the month out in the device's default locale, so the month word follows the
     * phone's language.
     */
    fun LocalDateTime?.toApparkaFormat04():String{
        this?.let {
            return this.format(formatter04)
        }?: kotlin.run {
            return ""
        }
    }

    fun LocalDateTime?.toApparkaFormat05():String{
        this?.let {
            return this.format(formatter05)
        }?: kotlin.run {
            return ""
        }
    }

    fun LocalDateTime?.toApparkaFormat06():String{
        this?.let {
            return this.format(formatter06)
        }?: kotlin.run {
            return ""
        }
    }

    fun LocalDateTime?.toApparkaFormat07():String{
        this?.let {
            return this.format(formatter07)
        }?: kotlin.run {
            return ""
        }
    }

    /**
     * Formats with US AM/PM markers and then lowercases them, giving text such as "02:30:00 pm"
     * whatever the device locale.
     */
    fun LocalDateTime?.toApparkaFormat08():String{
        this?.let {
            return this.format(formatter08).lowercase(Locale.US)
        }?: kotlin.run {
            return ""
        }
    }

    /**
     *  Get Elapsed Time between two Dates LocalDateTime (empty when either is null)
     **/
    fun getElapsedTime(resources: Resources, from: LocalDateTime?, to: LocalDateTime?): String {

        if(from == null || to == null) {
            return ""
        }

        var result: String
        // A negative duration (to before from) gives negative parts, which then reach the plural
        // lookups unchanged.
        val difference = Duration.between(from, to).toMillis()
        // Whole days are taken modulo 365 and folded into hours. For example, 93,930,000 ms gives
        // 26 % 24 = 2 hours plus 1 day times 24, so hours is 26, min is 5 and sec is 30.
        val hours = difference / (3600000) % 24 + (difference / 86400000 % 365) * 24
        val min = difference / 60000 % 60
        val sec = difference / 1000 % 60
        result =  resources.getQuantityString(R.plurals.hours, hours.toInt(), hours.toInt())
        // Seconds appear only when the minute part is zero, so the example above shows hours and
        // minutes and drops the 30 seconds.
        result += if (min > 0) {
            " " + resources.getQuantityString(R.plurals.minutes, min.toInt(), min.toInt())
        } else {
            if (sec > 0)
                "" + resources.getQuantityString(R.plurals.seconds, sec.toInt(), sec.toInt())
            else ""
        }
        return result
    }

    fun Double?.formatPrice(signo: String? = null): String {

        if(this == null) {
            return "S/ 0.00"
        }

        val otherSymbols = DecimalFormatSymbols.getInstance()
        // The separators are set by hand so that the output does not follow the device locale;
        // 1234.5 becomes "1,234.50" even on a locale that uses a comma for decimals.
        otherSymbols.decimalSeparator = '.'
        otherSymbols.groupingSeparator = ','
        val decimalFormat = DecimalFormat("#,###.00", otherSymbols)

        // A blank or null sign is left out, so -1.0 with no sign reads "S/ -1.00", and 1234.5 with
        // sign "-" reads "- S/ 1,234.50".
        return if(signo.isNullOrBlank()) {
            "S/ ${decimalFormat.format(this)}"
        } else {
            "$signo S/ ${decimalFormat.format(this)}"
        }

    }

    /** The same price text, for the callers that pass the amount: Constants.formatPrice(amount). */
    @JvmName("formatPriceOf")
    fun formatPrice(price: Double?, signo: String? = null): String = price.formatPrice(signo)

    /**
     * The minutes are not wrapped at 60, so 3,725,000 ms gives "62"; values under ten are
     * zero-padded to two digits.
     */
    fun Long.formatMinutes(): String {
        return String.format(
            TIME_FORMAT,
            TimeUnit.MILLISECONDS.toMinutes(this)
        )
    }

    /**
     * Only the seconds left over after whole minutes are kept, so 125,000 ms gives "05"; used with
     * formatMinutes, the two make an mm:ss pair.
     */
    fun Long.formatSeconds(): String {
        return String.format(
            TIME_FORMAT,
            TimeUnit.MILLISECONDS.toSeconds(this) % 60
        )
    }

    /**
     * Null in gives null out, but a string that is not ISO local date-time makes parse throw
     * DateTimeParseException.
     */
    fun String?.toLocalDateTime(): LocalDateTime? {
        return this?.let {
            LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }
    }

    /**
     * Expects four-digit year, month and day with no separators, then a space and a 24-hour time
     * with seconds; any other shape throws.
     */
    fun String?.toLocalDateTimeV2(): LocalDateTime? {
        return this?.let {
            LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss"))
        }
    }

    /**
     * Returns a LocalDateTime, not a LocalDate: the parsed day set to midnight.
     */
    fun String?.toLocalDate(): LocalDateTime? {
        return this?.let {
            LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE).atStartOfDay()
        }
    }

    fun String?.isValidRuc(): Boolean {
        this?.let {
            if (it.isEmpty()) return false
            // A null, empty or non-11-character value is rejected before any arithmetic, so the
            // digit indexing below stays in range.
            if (it.length != 11) return false

            for (i in 0 until it.length) {
                // Accepts only ASCII '0' to '9' (codes 48 to 57), so toInt() on each character
                // below cannot fail.
                if (it[i].code !in 48..57) {
                    return false
                }
            }

            // Weights applied to the first ten digits (modulo 11 check digit)
            val weights = intArrayOf(5, 4, 3, 2, 7, 6, 5, 4, 3, 2)

            var s = 0

            for (i in weights.indices) {
                s += it[i].toString()
                    .toInt() * weights[i]
            }

            // Maps the remainder to one check digit. For "10000000006", s = 1 × 5 = 5, and check =
            // 11 − 5 = 6, which matches the last digit, so the value is valid. Remainders 0 and 1
            // would give 11 and 10, so those become 1 and 0.
            s = when (val check = 11 - (s % 11)) {
                10 -> 0
                11 -> 1
                else -> check
            }

            return it[it.length - 1].toString()
                .toInt() == s
        } ?: return false
    }

    fun toCardTokenBrand(brand: String?): String {
        // Both the short codes and the full names map to one canonical brand, after trimming and
        // uppercasing; null, blank or unknown input yields "OTROS".
        return when(brand?.trim()?.uppercase(Locale.getDefault())) {
            "MC", "MASTERCARD" -> "MASTERCARD"
            "VS", "VISA" -> "VISA"
            "DN", "DINERS" -> "DINERS"
            "AE", "AMEX" -> "AMEX"
            "APPARKA" -> "APPARKA"
            else -> "OTROS"
        }
    }

}
