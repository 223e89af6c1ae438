/*
 * Renders the card-number field and updates the brand and mask from its text. After each edit it
 * runs brand detection (in test mode the test-card detector first, otherwise the BIN-range
 * detector). On a brand change it posts a CardDetectedEvent and swaps the Amex/default format
 * watcher, then passes the text on to PanLayoutRenderer. Focus and touch callbacks drive that
 * renderer's NFC spinner. chooseBrand and unChooseBrand fade the brand logo in and out as the
 * right-hand compound drawable, with chosenBrand keeping each call from repeating its work.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import androidx.core.content.ContextCompat
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.detector.BrandDetectorFactory
import com.ixleria.sdk.engine.paymentForm.event.CardDetectedEvent
import com.ixleria.sdk.engine.paymentForm.event.FieldChangeEvent
import com.ixleria.sdk.engine.paymentForm.mask.MaskMode
import com.ixleria.sdk.engine.paymentForm.mask.watcher.AmexCardFormatWatcher
import com.ixleria.sdk.engine.paymentForm.mask.watcher.DefaultCardFormatWatcher
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractTextRenderer
import com.ixleria.sdk.engine.paymentForm.rule.LyraMaxLengthRule
import com.ixleria.sdk.engine.paymentForm.rule.LyraMinLengthRule
import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.BrandEnum
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.util.GraphicUtil
import org.greenrobot.eventbus.EventBus

class PanRenderer(
  context: Context,
  binder: Binder,
  field: Field,
  private val supportedBrandList: List<Brand>,
  testCardsFilter: List<String>,
  private val testMode: Boolean,
  val panLayoutRenderer: PanLayoutRenderer
) : AbstractTextRenderer(context, binder, field) {

  /**
   * True while a logo has been set by chooseBrand; both chooseBrand and unChooseBrand do nothing
   * when it already has the state they would set.
   */
  private var chosenBrand = false
  private val brandDetector =
    BrandDetectorFactory.getBrandDetector(
      BrandDetectorFactory.BrandDetectorType.BIN_RANGE,
      context,
      supportedBrandList,
      testCardsFilter)
  private val testBrandDetector =
    BrandDetectorFactory.getBrandDetector(
      BrandDetectorFactory.BrandDetectorType.TEST_CARDS,
      context,
      supportedBrandList,
      testCardsFilter)
  /**
   * Set to true only when the last edit matched the test detector with a non-DEFAULT brand;
   * otherwise reset to false.
   */
  internal var testCardUsed = false
  /**
   * A null readOnly counts as editable, so the phone keypad is used unless readOnly is explicitly
   * true.
   */
  val KEYBOARD_TYPE: Int = if (field.readOnly == true) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_PHONE
  override val AUTO_VALIDATED: Boolean = true

  /**
   * Records which of the two format watchers is attached, so applyMask swaps them only on an
   * actual Amex/non-Amex transition.
   */
  private var maskMode = MaskMode.DEFAULT

  companion object{
    const val DEFAULT_PAN_MAXLENGTH = 19;
    const val DEFAULT_PAN_MINLENGTH = 10;
  }

  private val defaultCardFormatWatcher =
    DefaultCardFormatWatcher.wrap(view.editText!!)

  private val amexCardFormatWatcher =
    AmexCardFormatWatcher.wrap(view.editText!!)

  internal var detectedBrands: List<Brand> = emptyList()
  /**
   * Starts at DEFAULT, so the first non-DEFAULT detection counts as a change and posts an event.
   */
  internal var currentBrand = Brand.getBrand(BrandEnum.DEFAULT)

  init {
    // Only the default formatter is attached at start; applyMask exchanges it for the Amex one
    // later.
    view.editText!!.addTextChangedListener(defaultCardFormatWatcher)
    view.editText!!.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
      override fun afterTextChanged(value: Editable?) {
        resetLayout()
        if(testMode == true){
          detectedBrands = testBrandDetector.detect(value.toString())
          // The BIN-range detector is the fallback when the test detector finds nothing or only
          // DEFAULT.
          if(detectedBrands.isEmpty() || detectedBrands.first() == Brand.getBrand(BrandEnum.DEFAULT)){
            detectedBrands = brandDetector.detect(value.toString())
            testCardUsed = false
          }else{
            testCardUsed = true
          }
        }else{
          detectedBrands = brandDetector.detect(value.toString())
          testCardUsed = false
        }

        val brand = detectedBrands.first()
        // Only the first detected brand is used, and a read-only field never changes its brand,
        // mask or event.
        if (currentBrand != brand && !isReadOnly()) {
          currentBrand = brand
          EventBus.getDefault().post(CardDetectedEvent(currentBrand))
          applyMask(currentBrand)
        }
        // Called after every edit, whether or not the brand changed.
        panLayoutRenderer.afterPanTextChanged(value)
      }
    })
    view.editText!!.nextFocusForwardId = R.id.payment_sdk_field_expiryDate

    setId()
    // Puts the layout in its unfocused state: the NFC layout visibility is updated and the spinner
    // hidden.
    afterFocusChangeListenerCalled(false)
    inputView.inputType = KEYBOARD_TYPE
    // Space is allowed as well as digits because the format watchers insert spaces as group
    // separators.
    inputView.keyListener = DigitsKeyListener.getInstance("0123456789 ")
  }

  override fun isValid(): Boolean {
    // In test mode, a value recognised as a non-DEFAULT test card passes without the normal rule
    // checks.
    if(testMode == true){
      val test =  testBrandDetector.detect(binder.value)
      if(test.isNotEmpty() && test.first() != Brand.getBrand(BrandEnum.DEFAULT))
        return true
      else
        return super.isValid()
    }else{
      return super.isValid()
    }
  }


  /**
   * Adds bounds only when missing: rules holding just a max of 16 keep it and gain a min of 10;
   * empty rules get 10 and 19.
   */
  override fun updateRules(newRules: MutableList<BaseRule>) {
    if (newRules.none { it is LyraMaxLengthRule }) {
      newRules.add(LyraMaxLengthRule(DEFAULT_PAN_MAXLENGTH))
    }

    if (newRules.none { it is LyraMinLengthRule }) {
      newRules.add(LyraMinLengthRule(DEFAULT_PAN_MINLENGTH))
    }
    super.updateRules(newRules)
  }

  override fun getHelpLayoutId(): Int {
    return R.layout.payment_sdk_brand_choice_help
  }

  override fun getAutoValidationAction() {
    EventBus.getDefault().post(FieldChangeEvent(this as AbstractRenderer))
  }

  override fun closeHelp() {
    super.closeHelp()
    view.requestFocus()
    // After the help closes, the cursor is placed at the end of the current text.
    setSelectionOnLastPosition()
  }

  internal fun requestFocus() {
    view.requestFocus()
  }

  private fun setSelectionOnLastPosition() {
    view.editText!!.setSelection(view.editText!!.text.length)
  }
  override fun afterTouchListenerCalled() {
    panLayoutRenderer.showSpinnerScanNfc()
  }

  override fun afterFocusChangeListenerCalled(hasFocus: Boolean) {
    if (hasFocus) {
      panLayoutRenderer.showSpinnerScanNfc()
    } else {
      panLayoutRenderer.updateNfcLayoutVisibility()
      panLayoutRenderer.hideSpinnerScanNfc()
    }

    panLayoutRenderer.afterPanFocusChangeListenerCalled(hasFocus)
  }

  private fun resetLayout() {
    // Keep the error of a valid number whose brand is not supported
    if (!supportedBrandList.contains(currentBrand) && isValid()) {
      return
    }
    view.setError(null)
  }

  override fun getContentDescription(): String {
    return view.context.getString(R.string.payment_sdk_content_desc_cardNumber)
  }

  override fun autoValidateFieldAfterDelay(delay: Long) {
    // The passed delay is ignored: a 12-character value waits 5000 ms, while 16 or more characters
    // wait AUTO_VALIDATION_DELAY_IN_MS.
    super.autoValidateFieldAfterDelay(
      //give time to the user to write his pan
      if (binder.value.length < 16) 5000L else AUTO_VALIDATION_DELAY_IN_MS
    )
  }

  internal fun chooseBrand(forceBrand: Brand? = null) {
    // forceBrand replaces currentBrand even when a logo is already shown, but in that case the
    // logo is not redrawn.
    forceBrand?.let { currentBrand = it }
    if (!chosenBrand) {
      val mainLogoWidth = GraphicUtil.getDimension(view.context, R.dimen.payment_sdk_selected_logo_width)
      val mainLogoHeight = GraphicUtil.getDimension(view.context, R.dimen.payment_sdk_selected_logo_height)
      val imageDrawable = ContextCompat.getDrawable(view.context, currentBrand.drawableId)!!.mutate()

      // Width is fixed and height keeps the drawable's aspect ratio with integer division: a
      // 100x60 drawable and a height of 40 give 40*60/100 = 24; a square drawable gets the full
      // height.
      imageDrawable.setBounds(0, 0, mainLogoWidth, if (imageDrawable.minimumHeight != imageDrawable.minimumWidth) mainLogoHeight * imageDrawable.minimumHeight / imageDrawable.minimumWidth else mainLogoHeight)
      imageDrawable.alpha = 0
      // The fade from the alpha 0 set above to 255 over 300 ms is posted to the main looper.
      Handler(Looper.getMainLooper()).post {
        ValueAnimator.ofInt(0, 255).apply {
          addUpdateListener { animation -> imageDrawable.alpha = animation.animatedValue as Int }
          duration = 300
          start()
        }
      }
      view.editText!!.setCompoundDrawables(null, null, imageDrawable, null)
      // The brand name is stored as the view's tag; unChooseBrand clears it.
      view.editText!!.tag = currentBrand.brandName
      chosenBrand = true
    }
  }

  internal fun unChooseBrand() {
    if (chosenBrand) {
      // When a right drawable exists, it fades to alpha 0 over 300 ms but stays attached;
      // otherwise all drawables are cleared.
      if (view.editText!!.compoundDrawables.size == 4 && view.editText!!.compoundDrawables[2] != null) {
        val logoImage = view.editText!!.compoundDrawables[2]
        logoImage.alpha = 255
        ValueAnimator.ofInt(255, 0).apply {
          addUpdateListener { animation -> logoImage.alpha = animation.animatedValue as Int }
          duration = 300
          start()
        }
        view.editText!!.setCompoundDrawables(null, null, logoImage, null)
        view.editText!!.tag = null
      } else {
        view.editText!!.setCompoundDrawables(null, null, null, null)
        view.editText!!.tag = null
      }
      chosenBrand = false
    }
  }

  private fun applyMask(brand: Brand) {
    // Mask swap cases: an Amex brand in DEFAULT mode switches to the Amex watcher; any other brand
    // in AMEX mode switches back; every other combination does nothing.
    if (brand == Brand.getBrand(BrandEnum.AMEX) && maskMode == MaskMode.DEFAULT) {
      view.editText!!.removeTextChangedListener(defaultCardFormatWatcher)
      view.editText!!.addTextChangedListener(amexCardFormatWatcher)
      maskMode = MaskMode.AMEX
    }
    else if (brand != Brand.getBrand(BrandEnum.AMEX) && maskMode == MaskMode.AMEX) {
      view.editText!!.removeTextChangedListener(amexCardFormatWatcher)
      view.editText!!.addTextChangedListener(defaultCardFormatWatcher)
      maskMode = MaskMode.DEFAULT
    }
  }
}
