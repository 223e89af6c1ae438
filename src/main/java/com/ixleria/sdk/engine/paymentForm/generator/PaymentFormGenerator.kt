/*
 * Builds and runs a payment form dialog from a DNA description, keeping every entered value in one
 * shared Payment map that each field renderer writes through its Binder. When the dialog shows,
 * the PAN renderer is created first; updateRenderers then adds one renderer for each visible field
 * of the card that matches the PAN's current brand. User actions come back through the listener
 * and webview callbacks, and through an EventBus receiver registered at construction, and they
 * drive brand choice, logo highlighting, focus and the pay button. Paying sends the data through
 * VADClient; webview results are stored in vadConfig and the payment is sent again, while
 * handleOnError either ends the flow or clears the form for another try. dialogFragment must be
 * assigned before any callback runs, and restoreStateRunning links saveState to restoreState.
 */
package com.ixleria.sdk.engine.paymentForm.generator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.ixleria.sdk.R
import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.callback.LyraResponse
import com.ixleria.sdk.client.VADClient
import com.ixleria.sdk.client.core.VADConfig
import com.ixleria.sdk.engine.EngineHandler
import com.ixleria.sdk.engine.EngineHandlerListener
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.EventReceiver
import com.ixleria.sdk.engine.paymentForm.event.ProcessPaymentEvent
import com.ixleria.sdk.engine.paymentForm.renderer.BooleanRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.CVVLayoutRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.ExpirationDateRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.FirstInstallmentDelayRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.InstallmentsRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.ListRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.PanLayoutRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.PanRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.TextRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer
import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.exception.LyraMobException.DetailErrorType
import com.ixleria.sdk.exception.LyraMobException.ErrorType
import com.ixleria.sdk.manager.dna.DNAParserConstant
import com.ixleria.sdk.manager.nfc.LyraNfcManager
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.BrandEnum
import com.ixleria.sdk.model.Payment
import com.ixleria.sdk.model.dna.Card
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.enum_.PaymentMode
import com.ixleria.sdk.model.enum_.ProcessPaymentStatus
import com.ixleria.sdk.util.DNAUtil
import com.ixleria.sdk.util.ErrorTracker
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.SdkLogger
import com.ixleria.sdk.view.PaymentDialogFragment
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses must supply getPanField and may override getCurrentCard, updateRenderers and
 * filterPaymentData; the class takes both the form and the webview callbacks itself, so all UI
 * events land here.
 */
internal abstract class PaymentFormGenerator(
    internal val dna: DNA,
    var lyraHandler: LyraHandler,
    private val vadConfig: VADConfig,
    private val engineHandlerListener: EngineHandlerListener
) : PaymentFormGeneratorListener, WebViewCallback {

    /**
     * Set from outside after construction; any callback that runs before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogFragment: PaymentDialogFragment
    private var eventReceiver: EventReceiver? = null
    /**
     * Renderers in form order, with the PAN renderer first; focusNextView and isValid walk this
     * order, and updateRenderers rebuilds it.
     */
    internal val fieldRendererList: MutableList<AbstractRenderer> = mutableListOf()
    /**
     * Every Binder writes into this map, so values survive a rebuild of the renderers unless
     * clearData removes them.
     */
    internal var data = Payment()
    /**
     * Created in displayPanOnStart, so panRenderer and any brand lookup throw before
     * onDialogShowed has run.
     */
    internal lateinit var panLayoutRenderer: PanLayoutRenderer
    private var cvvLayoutRenderer: CVVLayoutRenderer? = null
    private var isBrandSelected: Boolean = false
    private var isHighlighted: Boolean = false
    /**
     * Set by clearFields after a recoverable payment error and passed to the dialog's pay button
     * logic; saveState keeps it only while the error message is still visible.
     */
    private var atLeastOneProcessPaymentErrorReached = false
    /**
     * The cast throws ClassCastException if the layout's field renderer is not a PanRenderer.
     */
    internal val panRenderer
        get() = panLayoutRenderer.fieldRenderer as PanRenderer
    private var nfcManager: LyraNfcManager? = null
    /**
     * True from saveState until the end of restoreState; while it is set, clearData keeps field
     * values and onDialogShowed does not focus the PAN.
     */
    private var restoreStateRunning = false
    private var firstInstallmentDelayRenderer: FirstInstallmentDelayRenderer? = null

    //Rest connector
    private val vadClient = VADClient()

    /**
     * The receiver is registered for the whole life of the object, so every ending path (cancel,
     * finish, fatal error) calls stopEventBus to unregister it.
     */
    init {
        startEventBus()
    }

    /**
     * Sets restoreStateRunning before the fragment is torn down, so that the following
     * onDialogShowed and renderer rebuild on this same generator keep entered data and leave focus
     * alone until restoreState clears the flag.
     */
    override fun saveState(outState: Bundle) {
        restoreStateRunning = true
        outState.putSerializable("isFullFormDisplayed", dialogFragment.isFullFormDisplayed())
        outState.putSerializable("isBrandSelected", isBrandSelected)
        outState.putSerializable("isHighlighted", isHighlighted)
        // Saved only while the error message is still on screen, so an error the user has already
        // dismissed does not come back after recreation.
        outState.putSerializable(
            "atLeastOneProcessPaymentErrorReached",
            atLeastOneProcessPaymentErrorReached && dialogFragment.isErrorStatusMessageVisible()
        )
        outState.putSerializable(
            "brandSpinnerSelection",
            panLayoutRenderer.brandSpinnerSelection
        )
        outState.putSerializable(
            "setStatusMessage",
            dialogFragment.errorStatusMessage
        )

        // Stores the id of the focused renderer's view, or -1 if none has focus; restoreState
        // refocuses only ids above zero.
        val viewWithFocusId = fieldRendererList.find { it.view.hasFocus() }?.view?.id
        outState.putInt("viewWithFocus", viewWithFocusId ?: -1)

        // Errors are saved as one JSON object keyed by field name; for example, an expiry renderer
        // holding an error becomes {"expiryDate": "<its message>"}.
        val validationErrors = JSONObject()
        fieldRendererList
            .filter { it.error != null }
            .forEach { validationErrors.put(it.field.name, it.error.toString()) }

        outState.putString("validationErrors", validationErrors.toString())
    }


    /**
     * PAN auto-validation is turned off for the whole restore and turned back on at the end, so
     * re-applying the saved PAN text happens with it inactive.
     */
    override fun restoreState(outState: Bundle) {
        panRenderer.setAutoValidationActivated(false)
        // optString returns an empty string for a missing key, so the PAN is re-applied only when
        // a non-empty value is stored.
        if (data.optString("pan") != "") {
            val pan = data.getString("pan")
            setTextOnPanRenderer(pan)
        }

        // requestFocus is false because focus is restored later from the saved view id; the
        // spinner selection is applied after handleBrand, which may show the brand choice.
        handleFullForm(outState.getBoolean("isFullFormDisplayed"), false)
        handleLogos(outState.getBoolean("isHighlighted"))
        handleBrand(outState.getBoolean("isBrandSelected"))
        panLayoutRenderer.setBrandSpinnerSelection(outState.getInt("brandSpinnerSelection", -1))
        atLeastOneProcessPaymentErrorReached =
            outState.getBoolean("atLeastOneProcessPaymentErrorReached")
        // Shows the pay button again and restores the saved message in the error text color.
        if (atLeastOneProcessPaymentErrorReached) {
            dialogFragment.showPayButton()
            dialogFragment.setErrorStatusMessageVisible(true)
            dialogFragment.setErrorStatusMessage(
                outState.getSerializable("setStatusMessage") as String,
                ContextCompat.getColor(
                    dialogFragment.fragmentContext,
                    R.color.payment_sdk_statusMessage_error_text_color
                )
            )
        }
        // Recomputes the pay button from the restored full-form, validity and error state.
        handlePayButton()

        // Only non-empty messages are re-applied, because optString yields an empty string for a
        // field that had no error.
        val validationErrors = JSONObject(outState.getString("validationErrors"))
        fieldRendererList.forEach {
            if (validationErrors.optString(it.field.name) != "") {
                it.setError(validationErrors.optString(it.field.name))
            }
        }

        // A saved value of -1 means no view had focus, and the check skips it.
        val viewIdWithFocus = outState.getInt("viewWithFocus")
        if (viewIdWithFocus > 0) {
            dialogFragment.setFocusOnView(viewIdWithFocus)
        }
        panRenderer.setAutoValidationActivated(true)
        restoreStateRunning = false
    }

    /**
     * Creates the receiver only once; this is called only from init, so it registers a single
     * time.
     */
    private fun startEventBus() {
        if (eventReceiver == null) {
            eventReceiver = EventReceiver(this)
        }
        EventBus.getDefault().register(eventReceiver)
    }

    /**
     * Unregisters without clearing eventReceiver; calling it again after unregistering reaches
     * EventBus with the same object.
     */
    internal fun stopEventBus() {
        if (eventReceiver != null) {
            EventBus.getDefault().unregister(eventReceiver)
        }
    }

    /**
     * Forwarded to the dialog; onWebviewVisible uses it to reset the displayed status to STOP.
     */
    internal fun onProcessPaymentStatusChanged(processPaymentStatus: ProcessPaymentStatus) {
        dialogFragment.onProcessPaymentStatusChanged(processPaymentStatus)
    }

    /**
     * Does nothing when the integrator disabled NFC; otherwise it creates the manager once for the
     * dialog fragment and resumes it on every call, including when the adapter turns back on.
     */
    private fun activateNfcManager() {
        if (!vadConfig.nfcEnabled) {
            SdkLogger.info("NFC not activated on SDK options")
            return
        }
        if (nfcManager == null) {
            nfcManager = LyraNfcManager(dialogFragment)
        }
        nfcManager?.onResume()
    }

    /**
     * Pairs with onFragmentResumed: the NFC manager is paused and the adapter-state receiver
     * registered there is removed.
     */
    override fun onFragmentPaused() {
        nfcManager?.onPause()
        dialogFragment.activity?.unregisterReceiver(broadCastReceiver)
    }

    /**
     * The NFC button shows only when the config enables NFC and the device has an adapter, because
     * getDefaultAdapter returns null on devices without NFC hardware.
     */
    override fun onFragmentResumed() {
        dialogFragment.setNfcButtonVisibility(vadConfig.nfcEnabled && NfcAdapter.getDefaultAdapter(dialogFragment.context) != null)
        activateNfcManager()
        updateNfcLayoutContent()
        dialogFragment.activity?.registerReceiver(
            broadCastReceiver,
            IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        )
    }

    /**
     * Turning the adapter off pauses the manager and turning it on reactivates it; for any other
     * state only the layout is refreshed; a missing extra is read as STATE_OFF.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // This is to listen for NFC Adapter state
            if (intent!!.action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
                when (intent.getIntExtra(
                    NfcAdapter.EXTRA_ADAPTER_STATE,
                    NfcAdapter.STATE_OFF
                )) {
                    NfcAdapter.STATE_OFF -> {
                        nfcManager?.onPause()
                    }
                    NfcAdapter.STATE_ON  -> {
                        activateNfcManager()
                    }
                }
                updateNfcLayoutContent()
            }
        }

    }

    /**
     * Refreshes only while the NFC layout is visible, by rerunning the click logic to choose
     * between the "tap your card" and the "please activate" content.
     */
    private fun updateNfcLayoutContent() {
        if (dialogFragment.isNfcLayoutDisplayed()) {
            onNfcLayoutClicked()
        }
    }

    /**
     * Does nothing when no manager exists, that is when NFC is off in the config or the fragment
     * has not resumed yet.
     */
    internal fun onNfcLayoutClicked() {
        if (nfcManager != null) {
            if (nfcManager!!.isNfcEnabled) {
                dialogFragment.displayTapYourCardNfcLayout()
            } else {
                dialogFragment.displayPleaseActivateNfcLayout()
            }
        }
    }

    internal fun onOpenScanCard() {
        dialogFragment.openScanActivity()
    }

    /**
     * Looks up the renderer by field name, so a null or unknown name changes nothing; the message
     * is null when the fragment has no context.
     */
    private fun displayErrorOnField(fieldInError: String?) {
        fieldRendererList.find { it.field.name == fieldInError }?.setError(
            dialogFragment.context?.resources?.getString(R.string.payment_sdk_invalid_field_error)
        )
    }

    /**
     * Removes the value of every field except the PAN from data, so it survives; the "brand" entry
     * is not a renderer in the list, so it is kept too. Nothing is removed while a restore is
     * running.
     */
    fun clearData() {
        if (!restoreStateRunning) {
            fieldRendererList.filterNot { it is PanRenderer }.forEach { data.remove(it.field.name) }
        }
    }

    /** This function gets the current card that is used regarding the PAN brand */
    internal open fun getCurrentCard(): Card =
        dna.cardList.find { it.brand.brandName == panRenderer.getCurrentBrand().brandName }
            ?: dna.cardList.first { it.brand.brandName == BrandEnum.DEFAULT.name }

    /** This function will hide or display the full payment form */
    internal fun handleFullForm(isFull: Boolean, requestFocus: Boolean = true) {
        // The CVV layout is passed on its own because the list holds only its inner field
        // renderer.
        dialogFragment.handleFullForm(isFull, requestFocus, fieldRendererList, cvvLayoutRenderer)
    }

    /** This function will generate and clear the rendererList */
    internal open fun updateRenderers(forceBrand: Brand? = null) {
        // For example, with forceBrand given, the card whose brand name matches it is used
        // whatever the PAN shows; first throws NoSuchElementException if the DNA has no such card.
        var card = getCurrentCard()
        if (forceBrand != null) {
            card = dna.cardList.first { it.brand.brandName == forceBrand.brandName }
        }

        // The list starts again with only the reused PAN renderer, and the other renderers are
        // recreated with new Binders on the same data, so their values carry over.
        fieldRendererList.clear()
        cvvLayoutRenderer = null
        firstInstallmentDelayRenderer = null
        fieldRendererList.add(panRenderer)

        // PAN fields are skipped because the PAN renderer is already in the list; a hidden field
        // removes any renderer of the same name that is already listed.
        card.fieldList.forEach { field ->
            if (field.type != Field.Type.PAN) {
                if (field.isHidden) {
                    fieldRendererList.find { it.field.name == field.name }?.let {
                        fieldRendererList.remove(it)
                    }
                } else {
                    // The Binder ties the new renderer to data under the field's name.
                    val binder = Binder(data, field.name)
                    when (field.type) {
                        Field.Type.EXPIRY_DATE -> fieldRendererList.add(
                            ExpirationDateRenderer(
                                dialogFragment.fragmentContext,
                                binder,
                                field,
                                dialogFragment.requireActivity().supportFragmentManager
                        )
                        )
                        // The CVV layout is kept in a property so handleFullForm and
                        // afterCardDataFilled can reach it; its card name follows the PAN's
                        // current brand.
                        Field.Type.CVV -> {
                            cvvLayoutRenderer =
                                CVVLayoutRenderer(
                                    dialogFragment.fragmentContext,
                                    binder,
                                    field
                            )
                            cvvLayoutRenderer!!.cvvRenderer.setCardName(panRenderer.getCurrentBrand())
                            fieldRendererList.add(cvvLayoutRenderer!!.fieldRenderer)
                        }
                        // Installments and first-installment-delay renderers receive the PAN that
                        // is in data at rebuild time, or an empty string if none is stored.
                        Field.Type.INSTALLMENTS -> fieldRendererList.add(
                            InstallmentsRenderer(
                                dialogFragment.fragmentContext,
                                binder,
                                field,
                                dna.currency,
                                data.optString("pan")
                        )
                        )
                        // Kept in a property so the installment selection events can reach this
                        // renderer.
                        Field.Type.FIRST_INSTALLMENTS_DELAY -> {
                            firstInstallmentDelayRenderer = FirstInstallmentDelayRenderer(
                                dialogFragment.fragmentContext,
                                binder,
                                field,
                                data.optString("pan")
                            )
                            fieldRendererList.add(firstInstallmentDelayRenderer!!)

                        }
                        Field.Type.BOOLEAN -> fieldRendererList.add(
                            BooleanRenderer(
                                dialogFragment.fragmentContext,
                                binder,
                                field
                        )
                        )
                        Field.Type.LIST -> fieldRendererList.add(
                            ListRenderer(
                                dialogFragment.fragmentContext,
                                binder,
                                field
                        )
                        )
                        Field.Type.TEXT -> fieldRendererList.add(
                            TextRenderer(
                                dialogFragment.fragmentContext,
                                binder,
                                field
                        )
                        )
                        else -> SdkLogger.warning("A field of type ${field.type} is ignored by updateRenderListForCard")
                    }
                }
            }
        }

        //Use rules and logic to activate disable, valid the fields when they get different items
        fieldRendererList.forEach {
            // Rules are looked up for the brand the PAN renderer currently reports, for every
            // renderer including the PAN.
            it.updateRules(DNAUtil.getRules(dna, panRenderer.getCurrentBrand(), it.field.name))
        }
    }

    /**
     * Marks the error state used by the pay button logic, then lets each renderer clean itself.
     */
    private fun clearFields() {
        atLeastOneProcessPaymentErrorReached = true
        fieldRendererList.forEach { it.cleanOnError() }
    }

    /**
     * Supplies the PAN field that displayPanOnStart builds its layout from.
     */
    abstract fun getPanField(): Field

    /**
     * With selectBrand true, the brands come from forceBrand or from PAN detection; a choice is
     * shown when at least two are in the DNA priority list, and otherwise the first brand is
     * bound. For example, with forceBrand [A, B] and a card only for B, chooseBrand gets B. False
     * reverses the selection and shows the logos again.
     */
    fun handleBrand(selectBrand: Boolean, forceBrand: List<Brand>? = null) {
        if (selectBrand) {
            panLayoutRenderer.hideLogos()
            val detectedBrandList = forceBrand ?: panRenderer.getDetectedBrands()
            if (isBrandChoicePossible(detectedBrandList)) {
                panLayoutRenderer.showBrandChoice(dna.brandPriority!!, forceBrand)
            } else {
                panLayoutRenderer.hideBrandChoice()
                panLayoutRenderer.setBrandOnBinder(detectedBrandList.firstOrNull())
                val filteredForceBrand = forceBrand?.firstOrNull {
                    dna.cardList.any { card -> card.brand.brandName == it.brandName }
                }
                panRenderer.chooseBrand(filteredForceBrand)

            }
            isBrandSelected = true
        } else {
            panRenderer.unChooseBrand()
            panLayoutRenderer.showLogos()
            panLayoutRenderer.hideBrandChoice()
            isBrandSelected = false
        }
    }

    /**
     * Counts the detected brands present in brandPriority, for example priority [X, Y] with
     * detected [X, Y, Z] gives 2 and returns true; a null or empty priority list always gives
     * false.
     */
    private fun isBrandChoicePossible(detectedBrands: List<Brand>): Boolean {
        if (dna.brandPriority?.isNotEmpty() == true) {
            val brandsList = mutableListOf<Brand>()
            detectedBrands.forEach {
                if (dna.brandPriority!!.contains(it)) {
                    brandsList.add(it)
                }
            }
            return brandsList.size > 1
        }
        return false
    }

    /**
     * The flag is recorded so saveState can restore the logo state.
     */
    fun handleLogos(isHighlight: Boolean) {
        if (isHighlight) {
            panLayoutRenderer.highlightLogos()
            isHighlighted = true
        } else {
            panLayoutRenderer.clearAllLogos()
            isHighlighted = false
        }
    }

    /**
     * The PAN binder uses BinderPanMethod on "pan", and a second Binder writes the brand under
     * "brand"; the PAN renderer is listed before updateRenderers runs, and it takes focus only
     * outside a restore.
     */
    private fun displayPanOnStart(focusOnPan: Boolean) {
        val binder = Binder(data, "pan", BinderPanMethod())
        panLayoutRenderer = PanLayoutRenderer(
            dialogFragment.fragmentContext,
            getPanField(),
            binder,
            Binder(data, "brand"),
            DNAUtil.getBrandNameList(dna),
            dna.testCards,
            dna.brandsForActiveCategory.toList(),
            isTestMode()
        )
        fieldRendererList.add(panLayoutRenderer.fieldRenderer)

        panLayoutRenderer.setNfcEnabledByIntegrator(vadConfig.nfcEnabled)

        dialogFragment.displayPanRenderer(panLayoutRenderer)
        if (focusOnPan) {
            panLayoutRenderer.requestFocusOnPanRenderer()
        }
    }

    /** This function allow to set a text on the pan renderer */
    internal fun setTextOnPanRenderer(text: String) {
        // After the text changes, the error status is refreshed so the PAN's error display matches
        // the new value.
        panRenderer.view.editText!!.setText(text)
        panRenderer.updateErrorStatus()
    }

    /** This function will check if integration is in TEST mode */
    private fun isTestMode(): Boolean {
        // Compares the DNA mode string with the enum's name.
        return dna.mode == PaymentMode.TEST.name
    }

    /** This function will focus on next renderer if exist */
    internal fun focusNextView() {
        // Walks the enabled renderers in order and focuses the first enabled one after the focused
        // one; for example, [PAN focused, expiry disabled, CVV] moves focus to CVV. If nothing is
        // focused or the last one is, nothing happens.
        var haveFocus = false
        fieldRendererList.forEach {
            if (it.view.isEnabled) {
                if (haveFocus) {
                    it.setFocus()
                    return
                }
                if (it.view.hasFocus()) {
                    haveFocus = true
                }
            }
        }
    }

    /** This function will force brand to send for non supported brand that you want. */
    internal fun forceBrandToSend(brandToSend: String) {
        panLayoutRenderer.forceBrandToSend(brandToSend)
    }

    /**
     * The dialog decides from three inputs: whether the full form is shown, whether every field is
     * valid, and whether a payment error has happened.
     */
    fun handlePayButton() {
        dialogFragment.handlePayButton(
            dialogFragment.isFullFormDisplayed(),
            isValid(),
            atLeastOneProcessPaymentErrorReached
        )
    }

    internal fun isPayButtonVisible() = dialogFragment.payBtn.visibility == View.VISIBLE

    /** This function returns if the form is valid or not */
    internal fun isValid(): Boolean {
        // True when no renderer reports itself invalid, which includes an empty list.
        return fieldRendererList.find { !it.isValid() } == null
    }

    override fun onDeviceInformation(deviceInformation: JSONObject) {
        vadConfig.setDeviceInfo(deviceInformation)
    }

    /**
     * The PAN renderer must exist first, because updateRenderers reads its brand and adds it to
     * the list.
     */
    override fun onDialogShowed() {
        if (restoreStateRunning) {
            displayPanOnStart(false)
        } else {
            displayPanOnStart(true)
        }
        updateRenderers()

        try {
            // Detects the optional card-scanning library by reflection; the scan button shows only
            // when the class is present and scanning is enabled in the config.
            Class.forName("cards.pay.paycardsrecognizer.sdk.ScanCardIntent")
            if (vadConfig.scanEnabled) {
                dialogFragment.setScanButtonVisibility(true)
            } else {
                dialogFragment.setScanButtonVisibility(false)
            }
        } catch (e: ClassNotFoundException) {
            SdkLogger.warning("Add paycardsrecognizer library on your gradle file to activate this feature")
            dialogFragment.setScanButtonVisibility(false)
        }

        // Each custom label replaces the default only when it is set and not blank.
        vadConfig.customPayButtonLabel?.takeIf { !it.isBlank() }?.also {
            dialogFragment.changePayButtonLabel(it)
        }
        vadConfig.customHeaderLabel?.takeIf { !it.isBlank() }?.also {
            dialogFragment.changeHeaderLabel(it)
        }
        vadConfig.customPopupLabel?.takeIf { !it.isBlank() }?.also {
            dialogFragment.changePopupLabel(it)
        }
    }

    /**
     * Notifies the engine of the cancellation, then unregisters from the EventBus.
     */
    override fun onPaymentCancelSelected() {
        engineHandlerListener.onPaymentCanceled()
        stopEventBus()
    }

    /**
     * Moves focus to an invalid expiry date first and returns; only when the expiry is valid or
     * absent does an invalid CVV get focus.
     */
    override fun afterCardDataFilled() {
        fieldRendererList.find { it is ExpirationDateRenderer }?.let {
            if(!it.isValid()) {
                dialogFragment.setFocusOnView(it.view.id)
                return
            }
        }
        cvvLayoutRenderer?.let {
            if(!it.cvvRenderer.isValid()){
                dialogFragment.setFocusOnView(it.cvvRenderer.view.id)
            }
        }
    }

    /**
     * A no-op when the card has no first-installment-delay field.
     */
    fun onWithoutInstallmentSelectedEvent() {
        firstInstallmentDelayRenderer?.noInstallmentSelected()
    }

    fun onWithInstallmentSelectedEvent() {
        firstInstallmentDelayRenderer?.anInstallmentIsSelected()
    }

    /**
     * The payment runs in the completion of the hide animation, and only if the fragment still has
     * a context at that point.
     */
    override fun onExecutePayment() {
        dialogFragment.hideErrorStatusLayoutWithAnimation {
            dialogFragment.context?.let {
                callProcessPayment(
                    dialogFragment.requireContext()
                )
            }
        }
    }

    /**
     * The webview result is stored as the instruction result and the payment is sent again with
     * it.
     */
    override fun onWebViewSuccess(instruction: String) {
        onWebviewVisible(false)
        vadConfig.setInstructionResult(JSONObject(instruction))
        onExecutePayment()
    }

    /**
     * A null instruction, or one whose JSON has isTesting true, leaves the dialog open; any other
     * instruction ends the flow with UNEXPECTED_ERROR, closes the dialog and unregisters.
     */
    override fun onWebViewError(webViewErrorResult: String, instruction: String?) {
        onWebviewVisible(false)

        if (instruction != null && !isTestInstruction(instruction)) {
            onProcessPaymentStatusChanged(ProcessPaymentStatus.STOP)

            ErrorTracker.send(
                javaClass,
                "3DS2 authentication JS library failed unexpectedly: $webViewErrorResult"
            )
            lyraHandler.onError(
                LyraException(
                    ErrorType.UNEXPECTED_ERROR.errorCode,
                    ErrorType.UNEXPECTED_ERROR.errorMessage
                )
            )
            engineHandlerListener.onPaymentFinish()
            dialogFragment.dismissDialog()
            stopEventBus()
        }
    }

    /**
     * The DCC choice is stored as the redirect result and the payment is sent again.
     */
    override fun onDccChoiceSuccess(dccChoice: String) {
        onWebviewVisible(false)
        vadConfig.setRedirectResult(JSONObject(dccChoice))
        onExecutePayment()
    }

    /**
     * Restores the screen orientation locked by callProcessPayment before reporting the error.
     */
    override fun onRedirectError(answer: String) {
        onWebviewVisible(false)
        if (dialogFragment.context != null) {
            GraphicUtil.restoreScreenOrientation(dialogFragment.requireContext())
        }
        handleOnError(
            LyraException(
                ErrorType.UNEXPECTED_ERROR.errorCode,
                ErrorType.UNEXPECTED_ERROR.errorMessage
            )
        )
    }

    /**
     * Cancelling the choice leaves the form open with the error message hidden.
     */
    override fun onDccChoiceCancel() {
        onWebviewVisible(false)
        if (dialogFragment.context != null) {
            GraphicUtil.restoreScreenOrientation(dialogFragment.requireContext())
        }
        dialogFragment.setErrorStatusMessageVisible(false)
    }

    /**
     * The flow ends and the dialog closes before the response is parsed; the success result is the
     * formatted "answer" object, and any failure while parsing or formatting goes to onError as
     * UNEXPECTED_ERROR with the cause attached.
     */
    override fun onReceiptClosed(response: String) {
        onWebviewVisible(false)
        if (dialogFragment.context != null) {
            GraphicUtil.restoreScreenOrientation(dialogFragment.requireContext())
        }
        engineHandlerListener.onPaymentFinish()
        dialogFragment.dismissDialog()
        stopEventBus()
        try {
            val answerJsonObject = JSONObject(response)
            val formattedAnswer = VADClient.modifyAnswer(answerJsonObject.getJSONObject("answer"))
            lyraHandler.onSuccess(LyraResponse(formattedAnswer.toString()))
        } catch (ex: Exception) {
            lyraHandler.onError(
                LyraException(
                    ErrorType.UNEXPECTED_ERROR.errorCode,
                    cause = ex
                )
            )
        }
    }

    /**
     * True only when the string parses as JSON and has isTesting set to true; text that is not
     * JSON gives false.
     */
    private fun isTestInstruction(instruction: String?): Boolean {
        return try {
            instruction !=null && JSONObject(instruction).optBoolean("isTesting")
        } catch (e: JSONException) {
            false
        }

    }

    /**
     * The view change is posted to the main looper so it runs on the UI thread whatever thread
     * calls this; the status reset below runs right away on the calling thread.
     */
    override fun onWebviewVisible(visible: Boolean) {
        Handler(Looper.getMainLooper()).post { dialogFragment.setWebViewVisibility(visible) }
        // Reset the payment status display
        onProcessPaymentStatusChanged(ProcessPaymentStatus.STOP)
    }

    /**
     * Without connectivity, only the NO_NETWORK error is reported. Otherwise the engine is marked
     * as running, the keyboard is closed and the orientation is locked until a webview handler
     * restores it.
     */
    internal fun callProcessPayment(context: Context) {
        if (!GraphicUtil.hasConnectivity(context)) {
            handleOnError(LyraMobException(ErrorType.NO_NETWORK))
            return
        }
        engineHandlerListener.currentState = EngineHandler.CurrentState.PAYMENT_RUNNING

        //Close the keyboard
        GraphicUtil.closeSoftKeyboard(dialogFragment.paymentFormLayout)

        GraphicUtil.lockScreenOrientation(context)

        // New holders that start false are made for each call and passed by reference to this
        // attempt's callback.
        val expectedSecurePay = Ref.BooleanRef()
        val securePayCalled = Ref.BooleanRef()
        val dccDisplayed = Ref.BooleanRef()

        //Notify that the payment process started
        EventBus.getDefault().post(ProcessPaymentEvent(ProcessPaymentStatus.START))

        vadClient.processPayment(
            filterPaymentData(data),
            vadConfig,
            ProcessPaymentCallback(
                expectedSecurePay,
                securePayCalled,
                dccDisplayed,
                this,
                context
            )
        )
    }

    /**
     * This method returns the data that will be sent to the payment process
     * Can be overridden in subclasses
     * @param paymentData the data to send
     * @return the data that will be sent
     */
    internal open fun filterPaymentData(paymentData: Payment): Payment {
        // Passes the data through unchanged unless a subclass overrides it.
        return paymentData
    }

    /**
     * vadConfig is cleaned on every error. The listed codes, the two host detail codes and any
     * code starting with "INT_" end the flow; content is passed on only when it is not blank, and
     * "INT_" errors are also sent to ErrorTracker. Any other code leaves the form open.
     */
    internal fun handleOnError(exception: LyraException, content: String? = null) {
        vadConfig.clean()
        //Display Error
        dialogFragment.displayErrorStatusLayout()
        if (exception.errorCode == ErrorType.PAYMENT_REFUSED.errorCode ||
            exception.errorCode == ErrorType.PAYMENT_CANCELLED.errorCode ||
            exception.errorCode == ErrorType.SERVER_TIMEOUT_ERROR.errorCode ||
            exception.errorCode == ErrorType.INVALID_SERVER_RESPONSE.errorCode ||
            exception.errorCode == ErrorType.UNKNOWN_ORDER_STATUS.errorCode ||
            exception.detailErrorCode == DetailErrorType.DOMAIN_HOST_NOT_EXIST.detailErrorCode ||
            exception.detailErrorCode == DetailErrorType.DOMAIN_HOST_NOT_SECURE.detailErrorCode ||
            exception.errorCode == "PSP_108" ||
            exception.errorCode.startsWith("INT_")
        ) {
            engineHandlerListener.onPaymentFinish()
            dialogFragment.dismissDialog()
            stopEventBus()
            lyraHandler.onError(exception, if (content.isNullOrBlank()) null else LyraResponse(content))

            exception?.let {
                if (it.errorCode.startsWith("INT_")) {
                    ErrorTracker.send(
                        PaymentFormGenerator::class.java,
                        "An internal error has occurred when calling processPayment: ",
                        null,
                        null,
                        it
                    )
                }
            }

        } else {
            // Marks the payment as not running so the user can correct the form and try again.
            engineHandlerListener.currentState = EngineHandler.CurrentState.PAYMENT_NOT_RUNNING
            var invalidField: String? = null
            // For "PSP_002", the first supported field name found after ": " in the detail message
            // is marked; for example, a message containing ": expiryDate" marks that field if the
            // name is in SUPPORTED_FIELD_LIST.
            if (exception.errorCode == "PSP_002") {
                invalidField = DNAParserConstant.SUPPORTED_FIELD_LIST.find {
                    exception.detailErrorMessage.contains(
                        ": $it"
                    )
                }
            }
            // The fields are cleared first and the invalid-field error is set afterwards, so it is
            // applied to the cleaned form.
            clearFields()
            invalidField?.run {
                displayErrorOnField(invalidField)
            }
            dialogFragment.displayErrorStatusMessage(
                exception.errorMessage,
                exception.errorCode,
                vadConfig.mode
            )
        }
    }

}
