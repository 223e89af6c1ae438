/*
 * Models one payment form field. The four constructor properties drive the data-class copy, equals
 * and hashCode. The checked flag, default value, selectable items and validation rules are held as
 * body state. type is derived from the name, and isRequired is derived from whether the rule list
 * holds a LyraNonEmptyRule. copyField gives an independent copy of all this state, and updateField
 * merges another field's flags and required state into this one.
 */
package com.ixleria.sdk.model.dna

import com.ixleria.sdk.engine.paymentForm.rule.LyraNonEmptyRule
import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule

data class Field(
        private var hidden: Boolean,
        private var clearOnError: Boolean,
        private var sensitive: Boolean,
        private var name: String?
) {

    /**
     * Stays null until setChecked is called. The data-class copy() does not carry body properties,
     * which is why copyField copies this by hand.
     */
    @Transient
    private var checked: Boolean? = null

    fun isChecked(): Boolean? = checked

    fun setChecked(enabled: Boolean) {
        checked = enabled
    }

    /**
     * Starts empty for every instance, including those made by copy(). copyField fills the copy's
     * list with copyItem results.
     */
    @Transient
    val values: MutableList<Item> = mutableListOf()
    fun addValue(item: Item) {
        values.add(item)
    }

    @Transient
    private var defaultValue: String? = null

    fun getDefaultValue(): String? = defaultValue

    fun setDefaultValue(value: String) {
        defaultValue = value
    }

    /**
     * Returns the first item whose key equals defaultValue, or null when no key matches.
     */
    val defaultItem
        get() = values.find { it.key == defaultValue }

    /**
     * Any unlisted or null name falls back to TEXT, and identityDocumentNumber maps to TEXT
     * explicitly.
     */
    val type: Type
        get() =
            when (name) {
                "pan" -> Type.PAN
                "securityCode" -> Type.CVV
                "expiryDate" -> Type.EXPIRY_DATE
                "identityDocumentNumber" -> Type.TEXT
                "identityDocumentType" -> Type.LIST
                // Installments fields
                "installmentNumber" -> Type.INSTALLMENTS
                "firstInstallmentDelay" -> Type.FIRST_INSTALLMENTS_DELAY
                "doRegister" -> Type.BOOLEAN
                else -> Type.TEXT
            }

    fun isHidden() = hidden

    fun isClearOnError() = clearOnError

    fun isSensitive() = sensitive

    /**
     * Throws NullPointerException when name is null.
     */
    fun getName(): String = name!!

    fun setSensitive(sensitive: Boolean) {
        this.sensitive = sensitive
    }

    fun setClearOnError(clearOnError: Boolean) {
        this.clearOnError = clearOnError
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    fun setName(name: String) {
        this.name = name
    }

    internal var readOnly = false

    private var ruleList: MutableList<BaseRule> = mutableListOf()
    val rules: List<BaseRule>
        get() = ruleList

    /**
     * Keeps at most one rule per exact runtime class, so a subclass counts as a different kind.
     * For example, adding a second LyraNonEmptyRule removes the first and appends the new one at
     * the end, which changes the rule order. The break right after remove stops the loop before
     * the iterator is used again.
     */
    fun addRule(ruleToAdd: BaseRule) {
        // Replace an existing rule of the same kind
        for (rule in ruleList) {
            if (rule::class == ruleToAdd::class) {
                ruleList.remove(rule)
                break
            }
        }
        ruleList.add(ruleToAdd)
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list show up in rules.
     */
    fun updateRules(newRules: MutableList<BaseRule>) {
        this.ruleList = newRules
    }

    val isRequired: Boolean
        get() {
            // filterIsInstance also counts subclasses of LyraNonEmptyRule.
            return ruleList.filterIsInstance<LyraNonEmptyRule>().isNotEmpty()
        }

    /**
     * Removes only the first rule whose class is exactly LyraNonEmptyRule, then breaks so the loop
     * never continues over the modified list.
     */
    fun setNotRequired() {
        for (rule in ruleList) {
            if (rule::class == LyraNonEmptyRule::class) {
                ruleList.remove(rule)
                break
            }
        }
    }

    fun copyField(): Field {
        // copy() duplicates only the four constructor properties; checked, the default value, the
        // items and the rules are carried over below.
        val copy = this.copy()
        copy.checked = this.checked
        copy.defaultValue = this.defaultValue
        this.values.forEach { item ->
            copy.values.add(item.copyItem())
        }
        // Builds a new list of copyRule results, so adding or removing rules on the copy leaves
        // this field's list unchanged.
        val ruleList = mutableListOf<BaseRule>()
        this.ruleList.forEach {
            ruleList.add(it.copyRule())
        }
        copy.ruleList = ruleList

        return copy
    }

    /**
     * This method will update the mandatory of the field.
     * A mandatory field can be updated to be not mandatory.
     * A not mandatory field can update to be mandatory too.
     * clearOnError, sensitive and hidden are set when the reference field has them set.
     *
     * @param referenceField copied field that override this field
     */
    fun updateField(referenceField: Field) {
        // takeIf { it } ?: keeps the reference's flag only when it is true, so these flags can be
        // switched on here but never off. For example, if this.hidden is true and
        // referenceField.hidden is false, hidden stays true.
        clearOnError = referenceField.clearOnError.takeIf { it } ?: this.clearOnError
        sensitive = referenceField.sensitive.takeIf { it } ?: this.sensitive
        hidden = referenceField.hidden.takeIf { it } ?: this.hidden

        // Required state follows the reference in both directions: a fresh LyraNonEmptyRule is
        // added only when none is present, and one is removed when the reference is not required.
        when {
            referenceField.isRequired -> {
                if (!this.isRequired) this.addRule(LyraNonEmptyRule())
            }

            else -> setNotRequired()
        }
    }

    /**
     * Equality uses only hidden, clearOnError, sensitive and name. Fields that differ only in
     * checked, default value, items, rules or readOnly compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Field) return false

        if (hidden != other.hidden) return false
        if (clearOnError != other.clearOnError) return false
        if (sensitive != other.sensitive) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Each boolean contributes 1 or 0 in a base-31 fold. For example, hidden true, the other
        // flags false and a null name give 1, 31, 961, then 29791.
        var result = if (hidden) 1 else 0
        result = 31 * result + (if (clearOnError) 1 else 0)
        result = 31 * result + (if (sensitive) 1 else 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    enum class Type {
        EXPIRY_DATE,
        PAN,
        CVV,
        INSTALLMENTS,
        FIRST_INSTALLMENTS_DELAY,
        TEXT,
        LIST,
        BOOLEAN
    }
}
