/*
 * Shows a form field as a MaterialSpinner drop-down backed by an ItemAdapter over the field's
 * items, and keeps the Binder's value in step with the selected item. initRenderer must run first.
 * It fills the adapter, restores a bound value or the field's default, attaches the selection,
 * focus and touch listeners, and decides whether the list can be edited. Later selections bind the
 * item key, validate through isValid and post InvalidFieldEvent, ValidFieldEvent or NextFocusEvent
 * on the default EventBus. Losing focus validates again and shows the error message.
 */
package com.ixleria.sdk.engine.paymentForm.renderer.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.event.FieldFocusEvent
import com.ixleria.sdk.engine.paymentForm.event.InvalidFieldEvent
import com.ixleria.sdk.engine.paymentForm.event.NextFocusEvent
import com.ixleria.sdk.engine.paymentForm.event.ValidFieldEvent
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.dna.Item
import com.ixleria.sdk.util.ErrorTracker
import com.ixleria.sdk.util.GraphicUtil

import io.sentry.SentryLevel

import org.greenrobot.eventbus.EventBus

/**
 * An abstract list renderer class. Used to implement all list type renderers.
 *
 * @property context the context.
 * @property binder the field binder.
 * @property _field the field model.
 *
 * @constructor Creates an abstract list renderer.
 */
abstract class AbstractListRenderer(
    private val context: Context,
    internal var binder: Binder,
    private val _field: Field
) : AbstractRenderer(context, binder, _field) {

    override val view = MaterialSpinner(context)
    /**
     * Set by initAdapter; reading it before initRenderer has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ArrayAdapter<Item>
    /**
     * Row view from the last onItemSelected call, kept so setError can recolor its text.
     */
    private var viewSelected: View? = null

    /**
     * An override must still assign adapter, because the other methods read the property rather
     * than this return value; onSelectedItemPosition also casts it to ItemAdapter.
     */
    open fun initAdapter(): ArrayAdapter<Item> {
        adapter = ItemAdapter(context, field.values, field.name)
        return adapter
    }

    /**
     * Returns the item that matches with the specified key.
     *
     * @param key the key to search.
     *
     * @return the matched item.
     */
    internal fun getItemFromAdapter(key: String): Item? {
        // Linear scan: with duplicate keys the first match wins, and an empty adapter or an
        // unknown key gives null.
        for (position in 0 until adapter.count) {
            if (adapter.getItem(position)?.key == key)
                return adapter.getItem(position)
        }
        return null
    }

    /**
     * Initializes the list view.
     */
    internal fun initRenderer() {
        initAdapter()
        view.setAdapter(adapter)
        view.setHint(getLabel())
        view.setIsDropDownHintViewDisplayed(!field.isRequired)
        view.setHintTextSize(GraphicUtil.getDimension(context, R.dimen.payment_sdk_ms_hint_text_size))
        view.setThickness(1.5f)
        view.contentDescription = getContentDescription()

        // bind the value when launch with a selected value
        val value = field.values.find { it.key == binder.value }

        // A value already in the binder takes precedence over the field's default.
        if (value != null) {
            val item = getItemFromAdapter(value.key)
            if (item !== null) {
                setSelection(adapter.getPosition(item))
            }
        } else if (!field.defaultValue.isNullOrEmpty()) {
            try {
                // The non-null assertion throws when defaultItem is null; the catch below reports
                // it as a warning, and the binder is then left unbound.
                val item = getItemFromAdapter(field.defaultItem!!.key)
                // A default with no matching entry falls back to the first item, but only when no
                // hint row is shown and there is more than one entry.
                if (item == null && !view.isDropDownHintViewDisplayed && adapter.count > 1) {
                    setSelection(0)
                } else {
                    setSelection(adapter.getPosition(item))
                }
                // Binds the raw default string even when no adapter entry matched it.
                binder.bind(field.defaultValue!!)
            } catch (e: Exception) {
                ErrorTracker.send(
                    javaClass,
                    "DefaultValue '${field.defaultValue}' doesn't correspond to a value from values ${field.values}",
                    SentryLevel.WARNING
                )
            }
        }

        view.tag = this
        view.setFloatingLabelColor(ContextCompat.getColor(context, R.color.payment_sdk_graylyra))

        // The first selection callback after this point is treated as initial and raises no
        // validation events.
        onItemSelectedListener()
        onFocusChangeListener()
        onTouchListener()
        // Full width, with a fixed height of 80 dp converted to pixels.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GraphicUtil.dpToPx(context, 80f).toInt())
        view.layoutParams = params

        // Case of required field and one item on list, the field is not editable
        if (field.isRequired && field.values.size == 1) {
            // A required field with exactly one choice is forced to that choice and locked, and
            // its arrow is hidden.
            view.isEnabled = false
            view.arrowSize = 0f
            setSelection(0)
        } else if (!_field.readOnly) {
            view.isEnabled = true
            view.arrowSize = GraphicUtil.dpToPx(context, 12f)
        } else {
            view.isEnabled = false
            view.arrowSize = 0f
        }
    }

    /**
     * Takes an item index without the hint row; for example, with a hint shown, index 2 selects
     * spinner row 3 and marks row 3 in the adapter.
     */
    protected fun setSelection(position: Int) {
        if (view.hint != null) {
            // if a hint is displayed on list, position + 1 has to be set to take into account this entry
            view.setSelection(position + 1)
            onSelectedItemPosition(position + 1)
        } else {
            view.setSelection(position)
            onSelectedItemPosition(position)
        }
    }

    private fun onTouchListener() {
        view.setOnTouchListener { _, _ ->
            GraphicUtil.closeSoftKeyboard(view)

            // Returning false leaves the touch unconsumed, so the spinner still handles it
            // normally.
            false
        }
    }

    private fun onItemSelectedListener() {
        view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Shared by both callbacks, so whichever fires first only sets the flag and does not
            // validate.
            var isInitialized: Boolean = false

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // An empty string in the binder stands for no selection.
                binder.bind("")

                if (isInitialized) {
                    // Only clears the error here; unlike onItemSelected, no message is shown when
                    // the field is invalid.
                    setError(null)
                    if (!isValid()) {
                        EventBus.getDefault().post(InvalidFieldEvent(this@AbstractListRenderer))
                    } else if (isValid()) {
                        EventBus.getDefault().post(ValidFieldEvent(this@AbstractListRenderer))
                    }
                }

                isInitialized = true
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // reference to this view for get the error color on onValue listeners
                viewSelected = view

                val item = parent!!.getItemAtPosition(position)

                // A row that is not an Item, such as the hint row, gets left padding and clears
                // the bound value.
                if (item == null || item !is Item) {
                    view?.setPadding(
                        GraphicUtil.getDimension(
                            this@AbstractListRenderer.context,
                            R.dimen.payment_sdk_list_item_left_padding
                        ),
                        view.paddingTop,
                        view.paddingRight,
                        view.paddingBottom
                    )
                    binder.bind("")
                } else {
                    binder.bind(item.key)
                }
                // The position is the raw spinner row, hint included, unlike the index that
                // setSelection takes.
                onSelectedItemPosition(position)

                if (isInitialized) {
                    val valid = this@AbstractListRenderer.isValid()
                    this@AbstractListRenderer.setError(null)
                    if (!valid) {
                        this@AbstractListRenderer.setError(this@AbstractListRenderer.getErrorMessage(context))
                        EventBus.getDefault().post(InvalidFieldEvent(this@AbstractListRenderer))
                    } else if (valid) {
                        EventBus.getDefault().post(ValidFieldEvent(this@AbstractListRenderer))
                    }

                    // Focus moves on only after a valid choice made while the spinner still holds
                    // focus.
                    if (valid && this@AbstractListRenderer.view.hasFocus()) {
                        EventBus.getDefault().post(NextFocusEvent(this@AbstractListRenderer))
                    }
                }

                isInitialized = true
            }
        }
    }

    /**
     * The cast fails unless the adapter is an ItemAdapter.
     */
    internal open fun onSelectedItemPosition(position: Int) {
        (adapter as ItemAdapter).setSelectedItemPosition(position)
    }

    override val error: CharSequence?
        get() = view.error

    override fun setError(error: CharSequence?) {
        view.error = error
        // A non-null error colors the floating label and the selected row's text; clearing it
        // resets only the label color.
        if (error != null) {
            view.setFloatingLabelColor(ContextCompat.getColor(context, R.color.payment_sdk_input_error_message))
            // If the item selected is a TextView, changes his color to the error color
            viewSelected?.let {
                if (it is TextView) {
                    it.setTextColor(ContextCompat.getColor(context, R.color.payment_sdk_input_error_message))
                }
            }
        } else {
            view.setFloatingLabelColor(ContextCompat.getColor(context, R.color.payment_sdk_graylyra))
        }
    }

    private fun onFocusChangeListener() {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        // On losing focus the stroke goes back to 1.5, the field is validated and either
        // FieldFocusEvent is posted or the error is shown. On gaining focus the keyboard closes,
        // the stroke thickens to 2, and performClick acts on the spinner as a click would.
        view.setOnFocusChangeListener { focusedView, hasFocus ->
            if (!hasFocus) {
                // Reset normal stroke thickness
                view.setThickness(1.5f)
                view.setThicknessError(1.5f)

                setError(null)

                if (isValid()) {
                    EventBus.getDefault().post(FieldFocusEvent(this@AbstractListRenderer))
                } else {
                    setError(getErrorMessage(context))
                }
            } else {
                GraphicUtil.closeSoftKeyboard(view)
                // Only notify the focus when an item is selected
                if (view.selectedItemPosition != -1) {
                    EventBus.getDefault().post(FieldFocusEvent(this@AbstractListRenderer))
                }
                // Change stroke thickness when focus
                view.setThickness(2f)
                view.setThicknessError(2f)
                focusedView.performClick()
            }
        }
    }

    override fun cleanOnError() {
        if (field.isClearOnError) {
            // Position -1 clears the selection, and only for fields flagged isClearOnError.
            view.setSelection(-1)
        }
    }
}
