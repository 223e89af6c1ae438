package com.selrinix.selrinix_pw_sdk.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import java.net.Inet4Address
import java.net.NetworkInterface
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Base64
import java.util.Collections
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal fun getEnvironment(urlPath: String, environment: String) : String{
    fun getPayUrl() : String{
        return when(environment){
            "QUAS" -> "https://qa-checkout.paygate.example/api/v1/Form/Payment"
            "SBOX" -> "https://sandbox-checkout.paygate.example/api/v1/Form/Payment"
            "TEST" -> "https://testcheckout.paygate.example/api/v1/Form/Payment"
            else -> "https://checkout.paygate.example/api/v1/Form/Payment"
        }
    }
    fun getGenTokenUrl() : String{
        return when(environment){
            "QUAS" -> "https://qa-api-pw.paygate.example/security/v1/Token/Generate"
            "SBOX" -> "https://sandbox-api-pw.paygate.example/security/v1/Token/Generate"
            "TEST" -> "https://testapi-pw.paygate.example/security/v1/Token/Generate"
            else -> "https://api-pw.paygate.example/security/v1/Token/Generate"
        }
    }
    fun getLoadUrl() : String{
        return when(environment){
            "SBOX" -> "https://sandbox-checkout.paygate.example/api/v1/Form/Load"
            "QUAS" -> "https://qa-checkout.paygate.example/api/v1/Form/Load"
            "TEST" -> "https://testcheckout.paygate.example/api/v1/Form/Load"
            else -> "https://checkout.paygate.example/api/v1/Form/Load"
        }
    }
    fun getPayYape() : String{
        return when(environment){
            "SBOX" -> "https://sandbox-checkout.paygate.example/api/v1/Yape/Transaction"
            "QUAS" -> "https://qa-checkout.paygate.example/api/v1/Yape/Transaction"
            "TEST" -> "https://testcheckout.paygate.example/api/v1/Yape/Transaction"
            else -> "https://checkout.paygate.example/api/v1/Yape/Transaction"
        }
    }
    //Service Path: /event/v1/Event/Save
    fun getEventUrl() : String{
        return when(environment){
            "SBOX" -> "https://sandbox-api-pw.paygate.example/event/v1/Event/Save"
            "QUAS" -> "https://qa-api-pw.paygate.example/event/v1/Event/Save"
            "TEST" -> "https://testapi-pw.paygate.example/event/v1/Event/Save"
            else -> "https://api-pw.paygate.example/event/v1/Event/Save"
        }
    }
    val url = when(urlPath){
        "token"   -> getGenTokenUrl()
        "load"    -> getLoadUrl()
        "payCard" -> getPayUrl()
        "payYape" -> getPayYape()
        else -> getEventUrl()
    }
    // The "selrinix.gateway.url" setting (a base URL) replaces the host, keeping the service path.
    return System.getProperty("selrinix.gateway.url")?.let { url.replaceFirst(Regex("^https://[^/]+/"), it) } ?: url
}

/* ---------------- Funciones para setear valores a la vista ------------------------------------- */
internal fun getCustomDrawable(color: String): Drawable {
    return GradientDrawable().apply {
        cornerRadius = 15f // Ajusta el radio de las esquinas según tus necesidades
        setStroke(3, Color.parseColor(color)) // Ancho de línea: 3
    }
}

internal fun getImageDrawableGreen(code: String): Int{
    return when(code){
        "MC" -> R.drawable.ic_master_g
        "AE" -> R.drawable.ic_amex_g
        "DN" -> R.drawable.ic_diners_g
        "VS" -> R.drawable.ic_visa_g
        else -> R.drawable.ic_unknown_error
    }
}

internal fun getImageDrawable(code: String): Int{
    return when(code){
        "MC" -> R.drawable.ic_mastercard
        "AE" -> R.drawable.ic_amex
        "DN" -> R.drawable.ic_diners
        "VS" -> R.drawable.ic_visa
        else -> R.drawable.ic_unknown_error
    }
}

internal fun getTipProc(tipProc: String):String{
    if (tipProc == "autorize")
        return "AT"
    return "PA"
}

internal fun getIpDevice(): String {
    NetworkInterface.getNetworkInterfaces()?.toList()?.map { networkInterface ->
        networkInterface.inetAddresses?.toList()?.find {
            !it.isLoopbackAddress && it is Inet4Address
        }?.let { return it.hostAddress }
    }
    return ""
}

internal fun getCuotas(selectedIndex: Int): String{
    return if(selectedIndex==-1){
        "00"
    }else{
        String.format("%02d", selectedIndex)
    }
}
internal fun getDiferet(selectedIndex: Int): String{
    return if(selectedIndex==-1){
        "0"
    }else{
        selectedIndex.toString()
    }
}

/* ------------------------- Funciones de validaciones --------------------------------------------*/
fun isValidEmail(email: String): Boolean {
    return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

// Function to round off a decimal number to two decimal places
fun roundOffDecimal(number: Double): Double? {
    // Fixed symbols so the formatted text always parses back as a Double
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    return df.format(number).toDouble()
}

/* ------------------------- Funciones de tratamiento de Datos -------------------------------------*/
/**
 * Encrypts a string using the AES algorithm with a key and IV derived from the provided timestamp.
 *
 * @param value The string to be encrypted.
 * @param stamp The timestamp used to derive the key and IV for encryption.
 * @return Returns the encrypted string in base64 format.
 */
internal fun encryptNew(value: String, stamp: String): String {
    val cipher = Cipher.getInstance("AES/CFB/PKCS5Padding")
    val key192 = prepare192bitKey(stamp)
    val secretKeySpec = SecretKeySpec(key192.toByteArray(Charset.forName("UTF-8")), "AES")
    val strIv = turnVectorDynamic(stamp, "b0xiniswIhiprOst")
    val ivParameterSpec = IvParameterSpec(strIv.toByteArray(Charsets.UTF_8))
    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
    val valueBytes = value.toByteArray(Charsets.UTF_8)
    val encryptedBytes = cipher.doFinal(valueBytes)
    val encryptedBase64 = Base64.getEncoder().encode(encryptedBytes)
    return String(encryptedBase64, Charsets.UTF_8)
}

/**
 * Prepares a 192-bit key from the given 16-character timestamp.
 *
 * @param tmstamp16 The 16-character timestamp to be used in preparing the key.
 * @return Returns a 24-character string which is the original timestamp concatenated with the first 8 characters of the same timestamp.
 */
internal fun prepare192bitKey(tmstamp16: String): String{
    return tmstamp16 + tmstamp16.subSequence(0, 8)
}

/**
 * Modifies the provided IV (Initialization Vector) using a dynamic timestamp.
 *
 * @param tmstamp16 A 16-character timestamp used to dynamically modify the IV.
 * @param iv The original Initialization Vector string to be modified.
 * @return Returns the modified Initialization Vector after replacing parts of it with segments of the provided timestamp.
 */
internal fun turnVectorDynamic(tmstamp16: String, iv: String): String{
    val part1 = tmstamp16.substring(4, 8)
    val part2 = tmstamp16.substring(8, 12)
    var cIV = StringBuilder(iv)
    cIV = StringBuilder(cIV.replace(4, 8, part1))
    cIV = StringBuilder(cIV.replace(12, 16, part2))
    return cIV.toString()
}

/**
 * Retrieves the current timestamp in microseconds.
 *
 * This function multiplies the current system time in milliseconds by 1000 to get the timestamp in microseconds.
 *
 * @return Returns the current time as a microsecond-based timestamp in string format.
 */
internal fun getTimeStamp(): String{
    return "${System.currentTimeMillis()*1000}"
}

/**
 * Generates an HTML string containing embedded JavaScript for secure communication.
 *
 * This function creates an HTML page that includes JavaScript. When the page is loaded in an Android WebView,
 * the JavaScript will automatically create and submit a form to the provided URL, ensuring secure data exchange.
 *
 * @param jsonInstruction A JSON string representing the instructions or data that will be sent securely.
 * @param response An object of PaymentResponse containing the necessary details for payment processing.
 *
 * @return The generated HTML string.
 */
fun getHtmlDescription(jsonInstruction: String, response: PaymentResponse): String{
    return """<html>
                       <head>   
                          <meta http-equiv="Content-Type" content="text/html; charset=utf-8"/>

                          <script src="https://ajax.googleapis.com/ajax/libs/jquery/2.2.4/jquery.min.js"></script>
                            <style type="text/css">
                                .loader {
                                position: fixed;
                                left: 0px;
                                top: 0px;
                                width: 100%;
                                height: 100%;
                                z-index: 9999;
                                background: url('https://server.cardauth.example/AutenticacionLYRA/images/pageLoader.gif') 50% 50% no-repeat rgb(249,249,249);
                                opacity: .8;
                            }
                            </style>
                       </head>
                       <body>
                          <div class="loader"></div>
                          <div id="instructionContainer" style="text-align:center">    </div>
                          <script type="text/javascript">
                        
                        var instruction = $jsonInstruction;
                        createInstructionIframe(instruction);
                    
                        var primeraVezFingerprint = 0;
                        var variableTimeOut = 0;
                        
                        window.addEventListener("message", function (messageEvent) {
                            var data = messageEvent.data;
                            try {
                                var messageData = JSON.parse(data);
                                if (messageData.eventName === 'LYRA_AUTH_INSTRUCTION_RESULT') {
                                    try {
                                        clearTimeout(variableTimeOut);
                                        messageData.idLogMPI = "${response.response?.authentication?.idLogMPI}";
                                        messageData.idAuth = "${response.response?.authentication?.answer?.id}";
                                        
                                        if (messageData.value.name === 'FINGERPRINT' && instruction.value.timeout < 30) {
                                            if(primeraVezFingerprint === 0){
                                                primeraVezFingerprint = 1;
                                                Android.webViewListener(JSON.stringify(messageData));
                                            }
                                            //Si no es la primera vez pasa no enviar al SDK
                                        }else{
                                            Android.webViewListener(JSON.stringify(messageData));
                                        }
                                    } catch (err) {
                                        this.console.log("Ocurrio error al enviar datos a pagina principal: " + err.message);
                                    } finally {
                                        
                                        container = document.getElementById('instructionContainer');
                                        container.remove();
                                        // Mostrar cargando
                                        ${'$'}(".loader").show();
                                    }
                                }
                            } catch (err) {
                                this.console.log("Ocurrio error event listener: " + err.message);
                            }
                        }, false);
                    
                        // FUNCION FORM DINAMICO Y CREA IFRAME QUE RECIBIRA RESPUESTA
                        function createInstructionIframe(instruction) {
                            // Get instruction container element
                            container = document.getElementById('instructionContainer');

                            // Clean instruction container
                            container.innerHTML = '';

                            // Create iframe element
                            var iframe = document.createElement('iframe');
                            iframe.id = 'instructionIframe';
                            iframe.name = 'instructionIframe';
                            iframe.src = 'about:blank';
                            iframe.width = instruction.value.target.width;
                            iframe.height = instruction.value.target.height;
                            iframe.style.visibility = instruction.value.target.visible ? 'visible' : 'hidden';

                            //Mostrar cargando dependiendo del iframe
                            if (instruction.value.target.visible){
                                ${'$'}(".loader").hide();
                            } else {
                                ${'$'}(".loader").show();
                            }

                            // Handle timeout
                            if (instruction.value.timeout) {
                              
                                variableTimeOut = setTimeout(ManejaTimeOut, instruction.value.timeout * 1000);
                                //variableTimeOut = setTimeout(ManejaTimeOut, 3500);
                                
                                //Funcion ManejaTimeOut
                                function ManejaTimeOut() {
                                    var instructionResultTimeout = {
                                        eventName: 'LYRA_AUTH_INSTRUCTION_RESULT',
                                        value: {
                                            name: instruction.value.name,
                                            value: 'TIMEOUT',
                                            protocol: instruction.protocol,
                                        },
                                    };
                                    window.postMessage(JSON.stringify(instructionResultTimeout), '*');
                                }
                            }

                            // Add iframe to container
                            container.appendChild(iframe);

                            // Create form (siempre hidden) to post
                            var form = document.createElement('form');
                            form.id = 'instructionForm';
                            form.name = 'instructionForm';
                            form.target = 'instructionIframe';       // id del IFrame creado que recibira la respuesta
                            form.method = instruction.value.http.method;
                            form.action = instruction.value.http.url;
                            form.style = 'visibility: hidden';

                            // Create form body
                            Object.keys(instruction.value.http.body).forEach(function (name) {
                                form.innerHTML += '<input name="' + name + '" value="' + instruction.value.http.body[name] + '">';
                            });

                            // Add form to container
                            container.appendChild(form);

                            // Triger form submit
                            form.submit();
                        }
                          </script>
                       </body>
                    </html>"""
}
/* ------------------------- FUNCIONES DE TRATAMIENTO DE VISTA ------------------------------------*/
/**
 * Hides the soft keyboard (input method) from the screen.
 *
 * This function first retrieves the InputMethodManager from the current context. It then uses this manager
 * to hide the soft input from the screen. This is typically used when you want to hide the keyboard after
 * the user has finished interacting with a text field or other editable view.
 */
internal fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

internal fun AppCompatEditText.maxLength(max: Int){
    filters= arrayOf(InputFilter.LengthFilter(max))
}

/**
 * Validates the checksum of a credit card number using the Luhn algorithm.
 *
 * This method filters out non-numeric characters from the input string and then applies the Luhn algorithm
 * to determine if the filtered card number is valid.
 *
 * @param cardNumber The credit card number to be validated.
 * @return Returns true if the card number is valid according to the Luhn algorithm, otherwise false.
 */
internal fun isValidCardNumber(cardNumber: String): Boolean {
    // Filter out everything that isn't a number
    val numbers = cardNumber.filterNot { !it.isDigit() }
    if (numbers.isEmpty()) return false

    var sum = 0
    var odd = false

    for (pos in numbers.indices.reversed()) {
        var cardNum = numbers[pos].toString().toInt()

        if (odd) {
            cardNum *= 2
            if (cardNum > 9) cardNum -= 9
        }

        sum += cardNum
        odd = !odd
    }

    return (sum % 10 == 0)
}

internal fun isValidHexColor(code: String?): Boolean{
    if (code.isNullOrBlank()) return false
    val constCode = if(!code.startsWith("#")) "#$code" else code
    val regex = "^#([A-Fa-f0-9]{6})$".toRegex()
    return constCode.matches(regex)
}

internal fun asignedValidHexColor(code: String?): String{
    if (code.isNullOrBlank()) return ""
    val constCode = if(!code.startsWith("#")) "#$code" else code
    return constCode
}
