/*
 * The payment screen steps through views inside containerGeneral: a loading view while the token
 * and Form/Load calls run, then either the card form or an immediate payment, and finally a
 * success or error view that counts down before closing. Fields carry state between these
 * asynchronous steps. The token feeds every later call, loadModel limits which card brands are
 * accepted, and paymentBody is kept so the 3-D Secure retry can resend the same body with
 * authentication added. Every exit goes through returnResult, where the finished flag makes the
 * first result win and stops late bridge callbacks from paying again.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.AntifraudPayment
import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationPayment
import com.selrinix.selrinix_pw_sdk.data.model.Billing
import com.selrinix.selrinix_pw_sdk.data.model.BillingPayment
import com.selrinix.selrinix_pw_sdk.data.model.CancelEvent
import com.selrinix.selrinix_pw_sdk.data.model.CardLoad
import com.selrinix.selrinix_pw_sdk.data.model.CardPayment
import com.selrinix.selrinix_pw_sdk.data.model.Config
import com.selrinix.selrinix_pw_sdk.data.model.ConfigPayment
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.DevicePayment
import com.selrinix.selrinix_pw_sdk.data.model.LanguagePayment
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.OrderLoad
import com.selrinix.selrinix_pw_sdk.data.model.OrderPayment
import com.selrinix.selrinix_pw_sdk.data.model.PayOption
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.Render
import com.selrinix.selrinix_pw_sdk.data.model.RenderPayment
import com.selrinix.selrinix_pw_sdk.data.model.ShippingPayment
import com.selrinix.selrinix_pw_sdk.data.model.Token
import com.selrinix.selrinix_pw_sdk.data.model.TokenPayment
import com.selrinix.selrinix_pw_sdk.databinding.FragmentContainerIziBinding
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.ui.fullscreend.ContainerActivity
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import com.selrinix.selrinix_pw_sdk.utils.WebAppInterfacePaymentsFragment
import com.selrinix.selrinix_pw_sdk.utils.asignedValidHexColor
import com.selrinix.selrinix_pw_sdk.utils.encryptNew
import com.selrinix.selrinix_pw_sdk.utils.getCuotas
import com.selrinix.selrinix_pw_sdk.utils.getDiferet
import com.selrinix.selrinix_pw_sdk.utils.getHtmlDescription
import com.selrinix.selrinix_pw_sdk.utils.getImageDrawable
import com.selrinix.selrinix_pw_sdk.utils.getIpDevice
import com.selrinix.selrinix_pw_sdk.utils.getTimeStamp
import com.selrinix.selrinix_pw_sdk.utils.getTipProc
import com.selrinix.selrinix_pw_sdk.utils.hideKeyboard
import com.selrinix.selrinix_pw_sdk.utils.isValidCardNumber
import com.selrinix.selrinix_pw_sdk.utils.isValidEmail
import com.selrinix.selrinix_pw_sdk.utils.isValidHexColor
import com.selrinix.selrinix_pw_sdk.utils.maxLength
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone

/**
 * Pantalla de pago (inicio del navigation_graph). Pide el token, carga la configuración del
 * comercio (Form/Load) y paga con tarjeta: "register" muestra el formulario y guarda la tarjeta;
 * cualquier otra acción paga con el token guardado (tokenConfig.cardToken). Si la pasarela pide
 * 3-D Secure, la instrucción corre en el WebView y su resultado vuelve por el puente "Android"
 * a [sendPaymentCard]. El resultado vuelve a la actividad en RESPONSEJSON/RESPONSESIGNATURE.
 */
@AndroidEntryPoint
class PaymentsFragment : Hilt_PaymentsFragment() {

    /**
     * Assigned in onCreateView. Callbacks that arrive after the view is destroyed must check view
     * before touching it, as sendPaymentCard does.
     */
    private lateinit var binding: FragmentContainerIziBinding

    private val viewModel: PaymentsViewModel by viewModels()

    /**
     * Stays null if the arguments carried no data. onPayClicked and sendPaymentCard then return
     * without doing anything.
     */
    private var dataRequest: ConfigRequest? = null
    /**
     * Empty until the token call succeeds, and passed unchanged to the load and payment calls.
     */
    private var token: String = ""
    /**
     * Set by onLoad. While it is null, brandAllowed accepts any recognised brand.
     */
    private var loadModel: LoadModel? = null
    /**
     * The last payment body sent. sendPaymentCard copies it and adds the authentication result.
     */
    private var paymentBody: PaymentCardBodyModel? = null
    private var bridgeAdded = false
    private var finished = false
    /**
     * The send action of the current countdown, so the error view's close icon can deliver the
     * result early. Tapping it before any result exists does nothing.
     */
    private var pendingResult: (() -> Unit)? = null
    /**
     * The view that was visible when the exit prompt opened, so cancelling the prompt can restore
     * it.
     */
    private var screenBeforeExit: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContainerIziBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation arguments; data may be null, which is handled just below.
        val data = PaymentsFragmentArgs.fromBundle(requireArguments()).data
        dataRequest = data
        if (data == null) {
            // Sin datos no hay operación: vuelve sin extras (RESULT_CANCELED).
            requireActivity().finish()
            return
        }
        val orderNumber = data.orderConfig?.orderNumber.orEmpty()
        binding.tvNumOrder.text = orderNumber
        binding.viewExit.tvNumOrderExit.text = orderNumber
        applyColors(data)

        binding.btClosed.setOnClickListener { showExit(true) }
        binding.viewExit.btExitCancel.setOnClickListener { showExit(false) }
        binding.viewExit.btExitSalir.setOnClickListener { closeByUser() }
        // Sends the result at once. When the countdown later calls send again, returnResult
        // ignores it because finished is already set.
        binding.viewMessageError.ivErrorClosed.setOnClickListener { pendingResult?.invoke() }
        binding.btnPayGeneral.setOnClickListener { onPayClicked() }
        // The brand icon and the length limit are updated on every edit of the card number.
        binding.viewCard.viewPaymentCard.etCardNum.doAfterTextChanged { showBrand(it?.toString().orEmpty()) }

        requestToken(data)
    }

    /* ------------------------------- token → load → pago ------------------------------------- */

    private fun requestToken(data: ConfigRequest) {
        // The loading view is shown before the asynchronous call, so nothing else stays visible
        // while it runs.
        showScreen(binding.viewSingleLoad.root)
        viewModel.getToken(
            data.environment.orEmpty(),
            data.requestID.orEmpty(),
            REQUEST_SOURCE,
            data.merchantCode.orEmpty(),
            data.orderConfig?.orderNumber.orEmpty(),
            data.publicKey.orEmpty(),
            data.orderConfig?.amount.orEmpty()
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is OperationResult.Success -> {
                    // The token is stored before sendLoad, because the load call reads this field.
                    token = result.data.token.orEmpty()
                    (activity as? ContainerActivity)?.let {
                        // These values are kept on the activity for pay, which sends them in the
                        // antifraud block. They are set only when the host is a ContainerActivity.
                        it.userOrg = result.data.userOrg.orEmpty()
                        it.userScoring = result.data.userScoring.orEmpty()
                    }
                    sendLoad(data)
                }
                is OperationResult.Failure ->
                    showFailure(PaymentResponse(code = result.data.code, message = result.data.message), null)
                is OperationResult.FailureOld ->
                    showFailure(PaymentResponse(code = null, message = result.exception.message), null)
            }
        }
    }

    /**
     * The load body carries empty card fields, the register flag and the saved card token. Null
     * configuration values are sent as empty strings.
     */
    private fun sendLoad(data: ConfigRequest) {
        val order = data.orderConfig
        val billing = data.billingConfig
        val body = LoadBodyModel(
            Config(
                action = data.action.orEmpty(),
                merchantCode = data.merchantCode.orEmpty(),
                facilitatorCode = data.integratorCode.orEmpty(),
                order = OrderLoad(
                    order?.orderNumber.orEmpty(),
                    order?.currency.orEmpty(),
                    order?.amount.orEmpty(),
                    payMethod(data),
                    getTipProc(order?.action.orEmpty()),
                    order?.customercode.orEmpty()
                ),
                card = CardLoad("", "", "", "", "", isRegister(data)),
                token = Token(data.tokenConfig?.cardToken.orEmpty()),
                billing = Billing(
                    billing?.name.orEmpty(), billing?.lastName.orEmpty(), billing?.email.orEmpty(),
                    billing?.phoneNumber.orEmpty(), billing?.address.orEmpty(), billing?.city.orEmpty(),
                    billing?.state.orEmpty(), billing?.country.orEmpty(), billing?.zipCode.orEmpty(),
                    billing?.idCardType.orEmpty(), billing?.idCardNumber.orEmpty()
                ),
                render = Render(TYPE_FORM, ""),
                urlRedirect = ""
            )
        )
        // A failed load also passes its signature on to the error result.
        viewModel.sendLoad(data.environment.orEmpty(), token, data.requestID.orEmpty(), body)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is LoadResult.Success -> onLoad(data, result.data)
                    is LoadResult.Failure ->
                        showFailure(PaymentResponse(code = result.data.code, message = result.data.message), result.signature)
                }
            }
    }

    private fun onLoad(data: ConfigRequest, load: LoadModel) {
        // loadModel is stored before the form is shown, so later brand checks use the merchant's
        // brand list.
        loadModel = load
        binding.tvLogoEmp.text = load.name
        if (isRegister(data)) {
            showCardForm(data)
        } else {
            // Pago con la tarjeta guardada: la pasarela la identifica por el token.
            pay(data, CardPayment(load.tokenization?.brand, null, null, null, null, false))
        }
    }

    /**
     * The name and email fields are prefilled from the billing data, and the user can edit them
     * before paying.
     */
    private fun showCardForm(data: ConfigRequest) {
        val card = binding.viewCard.viewPaymentCard
        val billing = data.billingConfig
        // Registrar es guardar la tarjeta: la casilla queda marcada y oculta.
        card.cbSave.isChecked = true
        card.cbSave.isVisible = false
        card.etFirstName.setText(billing?.name.orEmpty())
        card.etLastName.setText(billing?.lastName.orEmpty())
        card.etEmail.setText(billing?.email.orEmpty())
        binding.btnPayGeneral.text = getString(R.string.izi_register_card)
        showScreen(binding.viewCard.root)
        binding.lLBotomButton.isVisible = true
    }

    private fun onPayClicked() {
        val data = dataRequest ?: return
        val card = binding.viewCard.viewPaymentCard
        // Only digits are kept. For example, "4111 1111 1111 1111" becomes 16 digits, and an
        // expiry of "12/27" becomes "1227", which gives month 12.
        val pan = card.etCardNum.text.toString().filter { it.isDigit() }
        val expiry = card.etExpiryDate.text.toString().filter { it.isDigit() }
        val cvv = card.etCVV.text.toString().filter { it.isDigit() }
        val brand = brandOf(pan)
        // A non-numeric or empty month becomes 0, which fails the 1..12 check below.
        val month = expiry.take(2).toIntOrNull() ?: 0

        val cardOk = isValidCardNumber(pan) && brandAllowed(brand)
        card.ivCardError.isVisible = !cardOk
        card.ivErrorName.isVisible = card.etFirstName.text.isBlank()
        card.ivErrorLasName.isVisible = card.etLastName.text.isBlank()
        card.ivErrorEmail.isVisible = !isValidEmail(card.etEmail.text.toString().trim())
        // All checks must pass: a Luhn-style number check plus an allowed brand, four expiry
        // digits, a month from 1 to 12, a CVV of 3 or 4 digits, and no visible name or email
        // error.
        val valid = cardOk && expiry.length == 4 && month in 1..12 && cvv.length in 3..4 &&
            !card.ivErrorName.isVisible && !card.ivErrorLasName.isVisible && !card.ivErrorEmail.isVisible
        // The brand message is shown only when the number itself is valid but its brand is not
        // allowed; every other failure shows the generic form message.
        binding.tvError.text = getString(
            if (isValidCardNumber(pan) && !brandAllowed(brand)) R.string.izi_brand_not_allowed else R.string.izi_form_error
        )
        binding.tvError.isVisible = !valid
        if (!valid) return

        binding.root.hideKeyboard()
        // The year is rebuilt as "20" plus the last two digits, so "1227" gives month "12" and
        // year "2027". The values are still in clear text here; pay encrypts them.
        pay(data, CardPayment(brand, pan, expiry.take(2), "20" + expiry.takeLast(2), cvv, card.cbSave.isChecked))
    }

    /**
     * Arma el cuerpo del pago. Los datos de la tarjeta van cifrados con el timeStamp que viaja en
     * el mismo cuerpo.
     */
    private fun pay(data: ConfigRequest, cardData: CardPayment) {
        val order = data.orderConfig
        val card = binding.viewCard.viewPaymentCard
        // One timestamp is used both to encrypt the card fields and as the body's timeStamp, so
        // the two always match. Card fields that are null, as in a saved-card payment, stay null.
        val stamp = getTimeStamp()
        val container = activity as? ContainerActivity
        val form = isRegister(data)
        // Names and email come from the form only in register mode. Saved-card payments take them
        // from the billing configuration.
        val firstName = if (form) card.etFirstName.text.toString().trim() else data.billingConfig?.name.orEmpty()
        val lastName = if (form) card.etLastName.text.toString().trim() else data.billingConfig?.lastName.orEmpty()
        val email = if (form) card.etEmail.text.toString().trim() else data.billingConfig?.email.orEmpty()
        val billing = data.billingConfig
        val shipping = data.shippingConfig
        // authentication is null on the first attempt; sendPaymentCard fills it in for the retry
        // after 3-D Secure.
        val body = PaymentCardBodyModel(
            ConfigPayment(
                action = data.action.orEmpty(),
                merchantCode = data.merchantCode.orEmpty(),
                facilitatorCode = data.integratorCode.orEmpty(),
                order = OrderPayment(
                    order?.orderNumber.orEmpty(),
                    true,
                    order?.currency.orEmpty(),
                    order?.amount.orEmpty(),
                    getCuotas(card.spCuotas.selectedIndex),
                    getDiferet(card.spDiferido.selectedIndex),
                    payMethod(data),
                    order?.channel.orEmpty(),
                    getTipProc(order?.action.orEmpty()),
                    order?.customercode.orEmpty(),
                    order?.registerDate.orEmpty()
                ),
                card = cardData.copy(
                    pan = cardData.pan?.let { encryptNew(it, stamp) },
                    expirationMonth = cardData.expirationMonth?.let { encryptNew(it, stamp) },
                    expirationYear = cardData.expirationYear?.let { encryptNew(it, stamp) },
                    cvc = cardData.cvc?.let { encryptNew(it, stamp) }
                ),
                token = TokenPayment(data.tokenConfig?.cardToken.orEmpty(), ""),
                billing = BillingPayment(
                    firstName, lastName, email, billing?.phoneNumber.orEmpty(), billing?.address.orEmpty(),
                    billing?.city.orEmpty(), billing?.state.orEmpty(), billing?.country.orEmpty(),
                    billing?.zipCode.orEmpty(), billing?.idCardType.orEmpty(), billing?.idCardNumber.orEmpty()
                ),
                shipping = ShippingPayment(
                    shipping?.name.orEmpty(), shipping?.lastName.orEmpty(), shipping?.email.orEmpty(),
                    shipping?.phoneNumber.orEmpty(), shipping?.address.orEmpty(), shipping?.city.orEmpty(),
                    shipping?.state.orEmpty(), shipping?.country.orEmpty(), shipping?.zipCode.orEmpty(),
                    shipping?.idCardType.orEmpty(), shipping?.idCardNumber.orEmpty()
                ),
                antifraud = AntifraudPayment(getIpDevice(), container?.userOrg.orEmpty(), container?.userScoring.orEmpty(), ""),
                language = LanguagePayment(
                    data.appearanceConfig?.language ?: "ESP",
                    data.appearanceConfig?.controls?.isLangControlVisible ?: false
                ),
                render = RenderPayment(TYPE_FORM, ""),
                device = devicePayment(),
                authentication = null,
                timeStamp = stamp,
                urlRedirect = "",
                urlIpn = data.urlIPN.orEmpty()
            )
        )
        sendPayment(data, body)
    }

    private fun sendPayment(data: ConfigRequest, body: PaymentCardBodyModel) {
        // The body is saved before the call, so a 3-D Secure answer can resend it.
        paymentBody = body
        binding.tvError.isVisible = false
        // The bottom button and the error text are hidden while the loading view shows.
        binding.lLBotomButton.isVisible = false
        showScreen(binding.viewSingleLoad.root)
        // Each call observes a new LiveData. The retry after authentication goes through this same
        // path and may return RA2 again.
        viewModel.paymentCard(data.environment.orEmpty(), token, data.requestID.orEmpty(), body)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is PaymentResult.Success -> showSuccess(data, result.data, result.signature)
                    is PaymentResult.RA2 -> authenticate(result.data)
                    is PaymentResult.Failure -> showFailure(result.data, result.signature)
                }
            }
    }

    /**
     * Paso 3-D Secure: la página de getHtmlDescription envía la instrucción al emisor y devuelve
     * su resultado a WebAppInterfacePaymentsFragment, que llama a [sendPaymentCard].
     */
    private fun authenticate(response: PaymentResponse) {
        val webView = binding.viewCard.webView
        // Only the form is hidden; the WebView lives in the same card view, which showScreen then
        // makes the visible screen.
        binding.viewCard.viewPaymentCard.root.isVisible = false
        webView.isVisible = true
        showScreen(binding.viewCard.root)
        // The authentication page needs JavaScript and DOM storage to run and to reach the bridge.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The interface is added only once, even when RA2 comes back more than once.
        if (!bridgeAdded) {
            webView.addJavascriptInterface(WebAppInterfacePaymentsFragment(this), "Android")
            bridgeAdded = true
        }
        // Only the authentication answer object is serialised and embedded into the page.
        val instruction = Gson().toJson(response.response?.authentication?.answer)
        webView.loadDataWithBaseURL(null, getHtmlDescription(instruction, response), "text/html", "UTF-8", null)
    }

    /**
     * Repite el pago con el resultado de la autenticación.
     */
    fun sendPaymentCard(authentication: AuthenticationPayment) {
        val data = dataRequest ?: return
        val body = paymentBody ?: return
        // Callbacks are ignored when the view has been destroyed or a result has already been
        // returned.
        if (view == null || finished) return
        binding.viewCard.webView.isVisible = false
        binding.viewCard.viewPaymentCard.root.isVisible = true
        // Everything else in the body is resent unchanged, including the encrypted card data and
        // the original timeStamp.
        sendPayment(data, body.copy(config = body.config.copy(authentication = authentication)))
    }

    /* ------------------------------------ resultado ------------------------------------------ */

    private fun showSuccess(data: ConfigRequest, response: PaymentResponse, signature: String?) {
        // A signature passed with the result takes precedence; otherwise the one in the response
        // body is kept.
        val result = response.copy(signature = signature ?: response.signature)
        val success = binding.viewMessageSuccess
        success.tvTittleSuccess.text =
            getString(if (isRegister(data)) R.string.izi_success_register else R.string.izi_success_title)
        success.tvSuccessNumOrder.text = data.orderConfig?.orderNumber.orEmpty()
        success.tvSuccessCurren.text = "${data.orderConfig?.currency.orEmpty()} ${data.orderConfig?.amount.orEmpty()}"
        // When only a card is being registered, the amount row is hidden.
        success.llSuccessMonto.isVisible = !isRegister(data)
        showScreen(success.root)
        finishAfterTimer(Activity.RESULT_OK, result, success.tvTimerSuccess)
    }

    private fun showFailure(response: PaymentResponse, signature: String?) {
        // A null code and message become empty strings both in the display and in the returned
        // JSON.
        val result = response.copy(
            code = response.code.orEmpty(),
            message = response.message.orEmpty(),
            signature = signature ?: response.signature
        )
        val error = binding.viewMessageError
        error.tvCodeError.text = getString(R.string.izi_error_code, result.code)
        // A non-blank user-facing message is preferred over the technical one.
        error.tvMessageError.text = result.messageUser?.takeIf { it.isNotBlank() } ?: result.message
        binding.lLBotomButton.isVisible = false
        showScreen(error.root)
        finishAfterTimer(Activity.RESULT_CANCELED, result, error.tvTimerError)
    }

    /**
     * Muestra la cuenta regresiva y devuelve el resultado al llegar a cero (o antes, al cerrar).
     */
    private fun finishAfterTimer(resultCode: Int, response: PaymentResponse, timer: TextView) {
        // The response is serialised to JSON, and a missing signature is sent as an empty string.
        val send = { returnResult(resultCode, Gson().toJson(response), response.signature.orEmpty()) }
        pendingResult = send
        // The loop runs in the view's lifecycle scope, so destroying the view cancels it before
        // send. With REDIRECT_SECONDS at 5 it shows 5, 4, 3, 2, 1 one second apart and then sends.
        viewLifecycleOwner.lifecycleScope.launch {
            for (seconds in REDIRECT_SECONDS downTo 1) {
                timer.text = getString(R.string.izi_seconds, seconds)
                delay(1000)
            }
            send()
        }
    }

    private fun closeByUser() {
        // The user's close returns a cancel event with an empty signature and does not stop any
        // payment call that is running.
        returnResult(
            Activity.RESULT_CANCELED,
            Gson().toJson(CancelEvent(getString(R.string.izi_close_message), CLOSED_BY_MERCHANT)),
            ""
        )
    }

    private fun returnResult(resultCode: Int, json: String, signature: String) {
        // Only the first result is delivered; later calls from the timer, the close icon or the
        // exit button do nothing.
        if (finished) return
        finished = true
        // If the fragment is no longer attached, finished is still set, so no later result is sent
        // either.
        val activity = activity ?: return
        activity.setResult(
            resultCode,
            Intent()
                .putExtra(ContainerActivity.RESPONSEPAYLOAD, json)
                .putExtra(ContainerActivity.RESPONSESIGNTURE, signature)
        )
        activity.finish()
    }

    /* ------------------------------------- vista --------------------------------------------- */

    private fun showScreen(screen: View) {
        // Exactly the given child becomes visible; if it is not a direct child of
        // containerGeneral, every child is hidden.
        binding.containerGeneral.children.forEach { it.isVisible = it == screen }
    }

    private fun showExit(show: Boolean) {
        if (show) {
            // The currently visible view is remembered so that cancelling the prompt restores it.
            screenBeforeExit = binding.containerGeneral.children.firstOrNull { it.isVisible }
            showScreen(binding.viewExit.root)
        } else {
            // Falls back to the loading view when nothing was recorded.
            showScreen(screenBeforeExit ?: binding.viewSingleLoad.root)
        }
        // The pay button returns only when going back to the card form while the form, not the
        // WebView, is showing; it is always hidden while the prompt is open.
        binding.lLBotomButton.isVisible = !show && screenBeforeExit == binding.viewCard.root &&
            binding.viewCard.viewPaymentCard.root.isVisible
    }

    private fun showBrand(number: String) {
        val digits = number.filter { it.isDigit() }
        val brand = brandOf(digits)
        val etCardNum = binding.viewCard.viewPaymentCard.etCardNum
        // An unrecognised brand removes the icon; resource 0 means no drawable.
        etCardNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (brand.isEmpty()) 0 else getImageDrawable(brand), 0)
        // The length limit follows the brand: for example, "3782" resolves to AE and the limit
        // becomes 15, DN gets 14 and all others 19.
        etCardNum.maxLength(
            when (brand) {
                "AE" -> 15
                "DN" -> 14
                else -> 19
            }
        )
    }

    private fun applyColors(data: ConfigRequest) {
        // With no colour configuration, the layout's own colours remain.
        val colors = data.appearanceConfig?.colors ?: return
        // A colour that fails validation is ignored, leaving the default tint.
        colors.button?.takeIf { isValidHexColor(it) }?.let {
            binding.btnPayGeneral.backgroundTintList = ColorStateList.valueOf(Color.parseColor(asignedValidHexColor(it)))
        }
        colors.loading?.takeIf { isValidHexColor(it) }?.let {
            binding.viewSingleLoad.pbLoading.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(asignedValidHexColor(it)))
        }
    }

    private fun devicePayment(): DevicePayment {
        val metrics = resources.displayMetrics
        // The time zone offset is in minutes with its sign inverted; for UTC-5 the offset is
        // -18,000,000 ms, which gives 300.
        return DevicePayment(
            deviceType = "MOBILE",
            acceptHeader = "text/html",
            javaEnabled = false,
            language = Locale.getDefault().toLanguageTag(),
            colorDepth = "24",
            screenHeight = metrics.heightPixels.toLong(),
            screenWidth = metrics.widthPixels.toLong(),
            userAgent = binding.viewCard.webView.settings.userAgentString.orEmpty(),
            timeZoneOffset = (-TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000).toLong(),
            operativeSystem = "Android",
            soVersion = Build.VERSION.RELEASE.orEmpty(),
            sdkVersion = Build.VERSION.SDK_INT.toString()
        )
    }

    /* ------------------------------------- datos --------------------------------------------- */

    private fun isRegister(data: ConfigRequest) = data.action == ACTION_REGISTER

    /**
     * Defaults to CARD when the order lists no options; enum names are joined with commas, so
     * [CARD] gives "CARD".
     */
    private fun payMethod(data: ConfigRequest) =
        (data.orderConfig?.payOptions ?: arrayListOf(PayOption.CARD)).joinToString(",") { it.name }

    /**
     * Marca por los primeros dígitos: VS, MC, AE o DN; vacío si no se reconoce.
     */
    private fun brandOf(pan: String): String {
        // A prefix that is not numeric becomes -1, which matches no range. A number that is too
        // short only matches on shorter prefixes; for example, "5" gives two = 5, which is not MC.
        val two = pan.take(2).toIntOrNull() ?: -1
        val three = pan.take(3).toIntOrNull() ?: -1
        val four = pan.take(4).toIntOrNull() ?: -1
        // The checks are taken in order: "4..." is VS, "2221..." is MC by its four-digit prefix,
        // "3056..." is DN by its three-digit prefix, and "37..." is AE.
        return when {
            pan.startsWith("4") -> "VS"
            two in 51..55 || four in 2221..2720 -> "MC"
            two == 34 || two == 37 -> "AE"
            two == 36 || two == 38 || three in 300..305 -> "DN"
            else -> ""
        }
    }

    /**
     * Sin lista de marcas en Form/Load se acepta cualquiera reconocida.
     */
    private fun brandAllowed(brand: String): Boolean {
        val brands = loadModel?.brands.orEmpty()
        // An empty brand is never allowed. Otherwise the code must match one of the brand codes
        // returned by the load call.
        return brand.isNotEmpty() && (brands.isEmpty() || brands.any { it.code == brand })
    }

    private companion object {
        const val ACTION_REGISTER = "register"
        const val REQUEST_SOURCE = "SDK_ANDROID"
        /**
         * The render type sent with both the load body and the payment body.
         */
        const val TYPE_FORM = "embedded"
        const val CLOSED_BY_MERCHANT = "Cerrado por Comercio"
        /**
         * The length of the countdown, in seconds, before a result is returned.
         */
        const val REDIRECT_SECONDS = 5
    }
}
