/*
 * Builds the card-number section of a payment form and keeps it in step with the input. It
 * inflates a ConstraintLayout and fills it with the PAN input view from PanRenderer, a help
 * button, a scan/NFC choice area, a row of brand logos and a brand spinner. Focus and text
 * callbacks show or hide the scan/NFC area, and each change re-anchors the logo row below
 * whichever view is visible. Brands detected by panRenderer dim or highlight logos and, when a
 * choice is needed, fill the spinner, whose selection is written into brandBinder. Scan clicks,
 * NFC clicks and user brand choices are reported through the default EventBus.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.nfc.NfcAdapter
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.flexbox.FlexboxLayout
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.event.BrandSelectionEvent
import com.ixleria.sdk.engine.paymentForm.event.DisplayScanEvent
import com.ixleria.sdk.engine.paymentForm.event.NfcLayoutClicked
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.core.HelpPopup
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.BrandEnum
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.SdkLogger

import org.greenrobot.eventbus.EventBus

/**
 * When brandListForCurrentCategory is non-empty it replaces supportedBrandList as the source of
 * the logo row; supportedBrandList still goes to PanRenderer for detection.
 */
@SuppressLint("InflateParams")
class PanLayoutRenderer constructor(
    val context: Context,
    panField: Field,
    panBinder: Binder,
    val brandBinder: Binder,
    private val supportedBrandList: List<Brand>,
    testCardsFilter: List<String>,
    private val brandListForCurrentCategory: List<Brand>,
    testMode: Boolean
) {

    /**
     * Created in init with this object as a back-reference and exposed as fieldRenderer, so
     * helpPopup and read-only checks go through the same instance.
     */
    private val panRenderer: PanRenderer
    private val helpPopup: HelpPopup

    /**
     * Set once by initNfcListener from whether the device has an NFC adapter;
     * updateNfcLayoutVisibility requires both it and nfcEnabledByIntegrator.
     */
    private var nfcAdapterAvailable: Boolean = false
    /**
     * Takes effect only the next time updateNfcLayoutVisibility runs, which this class does when
     * the PAN field gains focus.
     */
    internal var nfcEnabledByIntegrator: Boolean = false

    internal lateinit var rootView: ConstraintLayout
    private lateinit var panLayout: LinearLayout
    /**
     * Nullable, unlike the other views, so every visibility change on it goes through a safe call.
     */
    private var spinnerScanNfc: ConstraintLayout? = null
    private lateinit var logosFlexboxLayout: FlexboxLayout
    private lateinit var brandSpinner: Spinner
    private lateinit var brandSpinnerArrow: ImageView
    private lateinit var helpPopupLayout: LinearLayout

    val fieldRenderer: AbstractRenderer
        get() = panRenderer

    /**
     * Looks the view up on each access, so reading it before initView has assigned rootView throws
     * an uninitialized lateinit exception.
     */
    private val scanChoiceLayout: LinearLayout
        get() = rootView.findViewById(R.id.payment_sdk_scan_linearlayout)

    private val nfcChoiceLayout: LinearLayout
        get() = rootView.findViewById(R.id.payment_sdk_nfc_linearlayout)


    private fun isScanChoiceVisible(): Boolean {
        return scanChoiceLayout.visibility == View.VISIBLE
    }

    private fun isNfcChoiceVisible(): Boolean {
        return nfcChoiceLayout.visibility == View.VISIBLE
    }


    /**
     * Order matters: helpPopup needs fieldRenderer, and initView adds panRenderer.view, so
     * panRenderer must exist first; the help button then stays hidden until showBrandChoice.
     */
    init {
        panRenderer = PanRenderer(context, panBinder, panField, supportedBrandList, testCardsFilter, testMode, this)
        helpPopup = HelpPopup(context, this.fieldRenderer, R.id.payment_sdk_pan_help_button)
        initView()
        hideHelpButton()
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        // Inflated with no parent, so the layout is not attached anywhere here and its root params
        // come only from the XML.
        rootView = LayoutInflater.from(context).inflate(R.layout.payment_sdk_pan_main_layout, null) as ConstraintLayout

        panLayout = rootView.findViewById(R.id.payment_sdk_panLinearLayout)
        panLayout.addView(panRenderer.view)

        val marginRight =
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_margin_brand_choice)
        val params = helpPopup.buildHelpButtonLayout(marginRight)
        helpPopup.button.layoutParams = params
        helpPopupLayout = rootView.findViewById(R.id.payment_sdk_helpPopup)
        helpPopupLayout.addView(helpPopup.button)

        spinnerScanNfc = rootView.findViewById(R.id.payment_sdk_spinnerScanNfc)
        // The scan/NFC area starts out matching the PAN field's current focus.
        if (panRenderer.hasFocus()) {
            showSpinnerScanNfc()
        } else {
            hideSpinnerScanNfc()
        }

        // Hides the area before posting DisplayScanEvent, so it is gone while the scan flow runs.
        scanChoiceLayout.setOnClickListener {
            hideSpinnerScanNfc()
            EventBus.getDefault().post(DisplayScanEvent())
        }

        initNfcListener()

        if (fieldRenderer.isReadOnly()) {
            hideSpinnerScanNfc()
        }

        logosFlexboxLayout = rootView.findViewById(R.id.payment_sdk_field_pan_logos_layout)
        addBrandLogos(logosFlexboxLayout, supportedBrandList)

        brandSpinner = rootView.findViewById(R.id.payment_sdk_brandSpinner)
        brandSpinnerArrow = rootView.findViewById(R.id.payment_sdk_brandSpinner_arrow)
        brandSpinnerArrow.setOnClickListener { brandSpinner.performClick() }
    }

    private fun initNfcListener() {
        // The click listener is attached only when the device has an adapter; without one, tapping
        // the NFC layout does nothing.
        if (isNfcAdapterAvailable()) {
            nfcChoiceLayout.setOnClickListener {
                EventBus.getDefault().post(NfcLayoutClicked())
                // NfcLayoutClicked is posted on every tap, but the area hides only when NFC is
                // switched on, so a user with NFC off keeps seeing the choices.
                if (isNfcAdapterEnable()) {
                    hideSpinnerScanNfc()
                }
            }
            nfcAdapterAvailable = true
        } else {
            nfcAdapterAvailable = false
        }
    }

    private fun isNfcAdapterEnable(): Boolean {
        return NfcAdapter.getDefaultAdapter(context).isEnabled
    }

    private fun isNfcAdapterAvailable() : Boolean {
        return NfcAdapter.getDefaultAdapter(context) != null
    }

    /**
     * Each visibility change re-runs the constraint update so the logo row never stays anchored to
     * a hidden view.
     */
    internal fun hideSpinnerScanNfc() {
        spinnerScanNfc?.visibility = View.GONE
        updateScanNfcLayoutConstraint()
    }

    internal fun showSpinnerScanNfc() {
        // A read-only field never shows the area; the request falls through to a hide.
        if (!fieldRenderer.isReadOnly()) {
            spinnerScanNfc?.visibility = View.VISIBLE
            updateScanNfcLayoutConstraint()
        } else {
            hideSpinnerScanNfc()
        }
    }

    /**
     * Anchors the top of the logo row below spinnerScanNfc only when it is visible and at least
     * one choice inside it is visible. For example, with the spinner visible but both scan and NFC
     * choices GONE, the logos sit directly below the PAN layout. Before rootView is assigned this
     * does nothing.
     */
    internal fun updateScanNfcLayoutConstraint() {
        if (::rootView.isInitialized) {
            val scanNfcVisible = (isNfcChoiceVisible() || isScanChoiceVisible()) && (spinnerScanNfc?.visibility == View.VISIBLE)

            val cs = ConstraintSet()
            // Cloning copies every current constraint of rootView, so applyTo changes only the
            // logo row's top link.
            cs.clone(rootView)

            val margin = 0
            val logosLayoutLayoutId = R.id.payment_sdk_field_pan_logos_layout

            if (scanNfcVisible) {
                cs.connect(logosLayoutLayoutId, ConstraintSet.TOP, R.id.payment_sdk_spinnerScanNfc, ConstraintSet.BOTTOM, margin)
            } else {
                cs.connect(logosLayoutLayoutId, ConstraintSet.TOP, R.id.payment_sdk_panLinearLayout, ConstraintSet.BOTTOM, margin)
            }

            cs.applyTo(rootView)
        }
    }

    /**
     * Shows the NFC choice only when the integrator enabled it and the device has an adapter;
     * otherwise it is GONE.
     */
    internal fun updateNfcLayoutVisibility() {
        if (::rootView.isInitialized) {
            if (nfcEnabledByIntegrator && nfcAdapterAvailable) {
                nfcChoiceLayout.visibility = View.VISIBLE
            } else {
                nfcChoiceLayout.visibility = View.GONE
            }
        }
    }

    internal fun requestFocusOnPanRenderer() {
        panRenderer.requestFocus()
    }

    /**
     * Drops the default brand and any brand using the default card drawable, then maps each brand
     * to its reference brand and removes duplicates, so variants sharing a reference brand get one
     * logo.
     */
    private fun addBrandLogos(flexboxLayout: FlexboxLayout, brands: List<Brand>) {
        val uniquePaymentMethodList = brandFilteredForCurrentCategory(brands)
            .filter {
                it != Brand.getBrand(BrandEnum.DEFAULT) && it.drawableId != R.drawable.payment_sdk_card_default
            }
            .map { Brand.getReferenceBrand(it.brandEnum) }
            .distinct()
            .toList()

        for (brand in uniquePaymentMethodList) {
            val imageView = ImageView(context)
            // highlightLogos rebuilds a Brand from this tag's string form to compare it with the
            // detected brands.
            imageView.tag = brand
            imageView.contentDescription = brand.name
            imageView.setImageResource(brand.drawableId)
            val viewWidth =
                GraphicUtil.getDimension(context, R.dimen.payment_sdk_edition_logo_width)
            val viewHeight =
                GraphicUtil.getDimension(context, R.dimen.payment_sdk_edition_logo_height)
            val params = LinearLayout.LayoutParams(viewWidth, viewHeight).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                // Plain integer margins in LayoutParams are raw pixels, not density-scaled values.
                leftMargin = 20
                rightMargin = 20
            }
            imageView.layoutParams = params
            flexboxLayout.addView(imageView)
        }
    }

    private fun brandFilteredForCurrentCategory(brandList: List<Brand>): List<Brand> {
        return if (brandListForCurrentCategory.isNotEmpty()) brandListForCurrentCategory else brandList
    }


    /**
     * Counts text changes since the last focus change or the last automatic hide.
     */
    private var panTextChangedCount: Int = 0

    fun afterPanFocusChangeListenerCalled(hasFocus: Boolean) {
        // A focus change restarts the count, so only edits made during one focus period move it
        // toward the hide threshold.
        panTextChangedCount = 0
        if (hasFocus) {
            showSpinnerScanNfc()
            updateNfcLayoutVisibility()
        } else {
            hideSpinnerScanNfc()
        }
    }

    fun afterPanTextChanged(value: Editable?) {
        panTextChangedCount++
        if (panTextChangedCount == 5) {
            panTextChangedCount = 0
            hideSpinnerScanNfc()
        }
    }

    internal fun hideLogos() {
        // Update bottom margin to hide it progressively during animation
        Handler(Looper.getMainLooper()).post {
            val targetHeight = logosFlexboxLayout.height
            val animator = ValueAnimator.ofInt(0, -targetHeight)
            animator.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                val params = logosFlexboxLayout.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = animatedValue
                logosFlexboxLayout.requestLayout()
            }
            animator.duration = 300
            animator.start()
        }

        // Alpha & translationY animation
        logosFlexboxLayout
            .animate()
            .translationY(-logosFlexboxLayout.height.toFloat())
            .alpha(0f)
            .setDuration(300)
            .withEndAction { // Hide the view after animation completes
                // Set to GONE only after the fade, so the layout stops reserving the row's space
                // once it is invisible.
                logosFlexboxLayout.visibility = View.GONE
            }
    }

    internal fun showLogos() {
        logosFlexboxLayout.visibility = View.VISIBLE
        // Visibility is restored first, so a hidden row reappears even when it returns early here.
        if (logosFlexboxLayout.alpha == 1.0f) {
            return  // Already fully visible
        }

        // Update bottom margin to reveal it progressively during animation
        val targetHeight = logosFlexboxLayout.height
        // Mirrors hideLogos: the margin goes from minus the height back to 0 while translation and
        // alpha return to their resting values.
        val animator = ValueAnimator.ofInt(-targetHeight, 0)
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            val params = logosFlexboxLayout.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = animatedValue
            logosFlexboxLayout.requestLayout()
        }

        animator.duration = 300
        animator.start()

        // Alpha & translationY animation
        logosFlexboxLayout
            .animate()
            .translationY(0f)
            .alpha(1.0f)
            .setDuration(300)
    }

    /**
     * Logos whose tag matches a detected brand fade to full alpha and the rest fade to 0.3; an
     * animation starts only when the alpha is not already at its target. If an animation is
     * cancelled, the alpha snaps to the target so no logo is left at an in-between value.
     */
    internal fun highlightLogos() {
        val childCount = logosFlexboxLayout.childCount
        for (i in 0 until childCount) {
            val logo = logosFlexboxLayout.getChildAt(i) as ImageView
            val detectedList = panRenderer.detectedBrands
            if (detectedList.distinct().contains(Brand(logo.tag.toString()))) {
                if (logo.alpha != 1.0f) {
                    (Handler(Looper.getMainLooper())).post {
                        logo.animate()
                            .alpha(1.0f)
                            .setDuration(300)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationCancel(animator: Animator) {
                                    logo.alpha = 1.0f
                                }
                            })
                            .start()
                    }
                }
            } else {
                if (logo.alpha != 0.3f) {
                    Handler(Looper.getMainLooper()).post {
                        logo.animate()
                            .alpha(0.3f)
                            .setDuration(300)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationCancel(animation: Animator) {
                                    logo.alpha = 0.3f
                                }
                            })
                            .start()
                    }
                }
            }
        }
    }

    /**
     * Restores every logo to full alpha, undoing any dimming from highlightLogos.
     */
    internal fun clearAllLogos() {
        (Handler(Looper.getMainLooper())).post {
            val childCount = logosFlexboxLayout.childCount
            for (i in 0 until childCount) {
                val currentLogo = logosFlexboxLayout.getChildAt(i)
                currentLogo.animate()
                    .alpha(1.0f)
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animator: Animator) {
                            currentLogo.alpha = 1.0f
                        }
                    })
                    .start()
            }
        }
    }

    internal fun showBrandChoice(brandPriority: List<Brand>, forceBrand: List<Brand>?) {
        // Clears the brand currently chosen in panRenderer; showBrandSpinner then sets a new one
        // from the sorted list.
        panRenderer.unChooseBrand()
        showHelpButton()
        showBrandSpinner(brandPriority, forceBrand)
    }

    internal fun hideBrandChoice() {
        hideHelpButton()
        hideBrandSpinner()
    }

    private fun showBrandSpinner(brandPriority: List<Brand>, forceBrand: List<Brand>?) {
        // A non-empty forceBrand replaces the detected brands used to build the spinner.
        if (!forceBrand.isNullOrEmpty()) {
            panRenderer.detectedBrands = forceBrand
        }
        val sortedBrandList = getSortedBrandList(brandPriority, panRenderer.detectedBrands)

        brandSpinner.adapter = BrandSelectorAdapter(context, sortedBrandList)
        // The first sorted brand becomes current and is bound at once, before any spinner
        // callback. The sorted list must be non-empty here because index 0 is read directly.
        panRenderer.currentBrand = sortedBrandList[0]
        setBrandOnBinder(panRenderer.currentBrand)
        brandSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // The first onItemSelected call for this listener only binds the brand; later calls
            // also post BrandSelectionEvent, so only later selections are reported.
            var isInit = true

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                panRenderer.currentBrand = sortedBrandList[position]
                setBrandOnBinder(panRenderer.currentBrand)
                if (!isInit) {
                    EventBus.getDefault().post(BrandSelectionEvent(panRenderer as AbstractRenderer))
                } else {
                    isInit = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        brandSpinner.visibility = View.VISIBLE
        brandSpinnerArrow.visibility = View.VISIBLE
    }

    /**
     * Sort brand list by priority and remove brand not found in detected brands.
     * If one of the filtered brands match with detected brand list, we return the filtered brands, else we return detected brand
     * @param brandPriority : brands in priority order
     * @param detectedBrands : brand detected
     */
    fun getSortedBrandList(
        brandPriority: List<Brand>,
        detectedBrands: List<Brand>
    ): List<Brand> {

        // With a test card the priority order is ignored. Otherwise, priority [A, B, C] with
        // detected [C, A] gives [A, C], while detected [D] matches nothing and returns [D].
        if (!panRenderer.testCardUsed) {
            val filteredBrandList = ArrayList<Brand>()
            for (brand in brandPriority) {
                if (detectedBrands.contains(brand)) {
                    filteredBrandList.add(brand)
                }
            }
            if (filteredBrandList.isNotEmpty()) {
                return filteredBrandList
            }
        }

        return detectedBrands
    }

    private fun hideBrandSpinner() {
        brandSpinner.visibility = View.GONE
        brandSpinnerArrow.visibility = View.GONE
    }

    internal fun setBrandSpinnerSelection(selectedItemPosition: Int) {
        // The selection changes only when the spinner reports an item at that position.
        if (brandSpinner.getItemAtPosition(selectedItemPosition) != null) {
            brandSpinner.setSelection(selectedItemPosition)
        }
    }

    internal fun getBrandSpinnerSelection(): Int {
        return brandSpinner.selectedItemPosition
    }

    private fun showHelpButton() {
        helpPopup.button.visibility = View.VISIBLE
        helpPopup.increaseButtonHitArea(helpPopupLayout)
    }

    private fun hideHelpButton() {
        helpPopup.button.visibility = View.GONE
    }


    fun setBrandOnBinder(brand: Brand?) {
        // A null brand leaves the binder's previous value in place; otherwise the binder receives
        // brandName.
        if (brand != null) {
            brandBinder.bind(brand.brandName)
        }
    }

    /**
     * Any brand other than the default is bound directly, without changing
     * panRenderer.currentBrand. The default brand instead binds currentBrand again, and that path
     * requires currentBrand to be non-null.
     */
    fun forceBrandToSend(brandToSend: String) {
        val brand = Brand(brandToSend)
        if (brand != Brand.getBrand(BrandEnum.DEFAULT)) {
            setBrandOnBinder(brand)
            SdkLogger.debug("Force brand to " + brandToSend)
        } else {
            setBrandOnBinder(panRenderer.currentBrand)
            SdkLogger.debug("Reset brand to " + panRenderer.currentBrand!!.brandName)
        }
    }

    /**
     * Does not re-run updateScanNfcLayoutConstraint, so the logo row's anchor catches up on the
     * next show or hide of the area.
     */
    fun setScanChoiceLayoutVisibility(visible: Boolean) {
        if (visible) {
            scanChoiceLayout.visibility = View.VISIBLE
        } else {
            scanChoiceLayout.visibility = View.GONE
        }
    }

    /**
     * Bypasses the adapter and integrator flags; the next focus gain runs
     * updateNfcLayoutVisibility and overrides this value.
     */
    fun setNfcChoiceLayoutVisibility(visible: Boolean) {
        if (visible) {
            nfcChoiceLayout.visibility = View.VISIBLE
        } else {
            nfcChoiceLayout.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "PanLayoutRenderer"
    }
}
