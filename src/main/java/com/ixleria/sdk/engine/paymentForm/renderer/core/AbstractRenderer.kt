package com.ixleria.sdk.engine.paymentForm.renderer.core

import android.content.Context
import android.view.View

import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule
import com.ixleria.sdk.engine.paymentForm.rule.core.Validator
import com.ixleria.sdk.model.dna.Field

abstract class AbstractRenderer(
    private val context: Context,
    private val binder: Binder,
    val field: Field
) {

    private var rendererValidator: Validator = Validator()

    /**
     * Check if the current renderer is valid.
     *
     * @return true if the field is readonly or if it's value is validated by his validator.
     */
    open fun isValid(): Boolean {
        // Read-only fields always pass, whatever value is bound.
        return if (isReadOnly())
            true
        else
            getValidator().check(binder.value)
    }

    /**
     * Returns if the current field is readonly or not.
     */
    fun isReadOnly() = field.readOnly

    /**
     * Gets the renderer validator.
     *
     * @return the renderer validator.
     */
    internal fun getValidator(): Validator {
        // The validator is filled only while it has no rules. Changes to field.rules after that
        // reach it only if it is still empty.
        if (rendererValidator.rulesList.isEmpty()) {
            // Null rules are skipped.
            field.rules.forEach { rendererValidator.addRule(it ?: return@forEach) }
        }
        return rendererValidator
    }

    /**
     * Update the renderer rules.
     *
     * @param newRules the rules to set.
     */
    open fun updateRules(newRules: List<BaseRule>) {
        // The field's rules are replaced and the validator is emptied so it refills from them.
        field.updateRules(newRules)
        rendererValidator = Validator()
    }

    /**
     * Sets the focus to the field.
     */
    open fun setFocus() {
        view.requestFocus()
    }

    /**
     * Clears the field focus.
     */
    open fun clearFocus() {
        view.clearFocus()
    }

    /**
     * Indicates if the field has focus or not.
     *
     * @return true if the field has focus.
     */
    open fun hasFocus(): Boolean {
        return view.hasFocus()
    }

    open fun getHelpLayoutId(): Int {
        // -1 means the field has no help layout.
        return -1
    }

    /**
     * Return the accessibility content description.
     *
     * @return the accessibility content description.
     */
    open fun getContentDescription(): String {
        return ""
    }

    /**
     * Gets the label of the field.
     *
     * @return the label corresponding to the field id.
     */
    protected fun getLabel(): String {
        return context.packageName.let {
            // The resource name comes from the field name, e.g. "pan" gives
            // payment_sdk_field_pan_label. A missing resource returns id 0 and yields an empty
            // label.
            val id = view.resources.getIdentifier("payment_sdk_field_${field.name}_label", R.string::class.java.simpleName, it)
            if (id != 0) {
                context.getString(id)
            } else {
                ""
            }
        }
    }

    /**
     * Gets the placeholder of the field.
     *
     * @return the placeholder corresponding to the field id.
     */
    protected fun getPlaceholder(): String {
        return context.packageName.let {
            val id = view.resources.getIdentifier("payment_sdk_field_${field.name}_placeholder", R.string::class.java.simpleName, it)
            if (id != 0) {
                context.getString(id)
            } else {
                ""
            }
        }
    }

    /**
     * Set the field id.
     */
    open fun setId() {
        // For example, "pan" looks up the id payment_sdk_field_pan. The view id is written only
        // when it differs.
        context.resources.getIdentifier("payment_sdk_field_${field.name}", "id", context.packageName).let {
            if (view.id != it) {
                view.id = it
            }
        }
    }

    /**
     * Gets the error message for the given context.
     *
     * @param context the context.
     *
     * @return the corresponding error message.
     */
    internal fun getErrorMessage(context: Context): String {
        // "expiryDate" and every unknown name share the generic invalid-field message.
        return when (field.name) {
            "expiryDate" -> context.getString(R.string.payment_sdk_invalid_field_error)
            "securityCode" -> context.getString(R.string.payment_sdk_invalid_cvv_error)
            "pan" -> context.getString(R.string.payment_sdk_invalid_pan_error)
            else -> context.getString(R.string.payment_sdk_invalid_field_error)
        }
    }

    /**
     * Clear the rules errors.
     */
    open fun closeHelp() {
        // Closing help only clears the displayed error.
        setError(null)
    }

    abstract val view: View

    abstract fun cleanOnError()

    abstract val error: CharSequence?

    abstract fun setError(error: CharSequence?)
}
