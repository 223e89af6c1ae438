package com.ixleria.sdk.engine.paymentForm.rule.core

import com.ixleria.sdk.engine.paymentForm.rule.LyraNonEmptyRule

/**
 * Validator is basically a wrapper around a list of
 * BaseRule instances. On check, it will check against the rules
 * and decide if it's valid or not
 *
 */
class Validator {
    var rulesList: ArrayList<BaseRule> = ArrayList()

    /**
     * Check a string based on the rules of this instance of the validator
     * and decide if it's valid or not
     *
     * @param text: a String to evaluate
     * @return true or false depending on evaluation
     */
    fun check(text: String): Boolean {

        val filteredRulesList = rulesList.filter { rule -> rule is LyraNonEmptyRule }
        if (text.isEmpty() && filteredRulesList.isEmpty()) {
            // empty string with no rules to verify emptiness is valid
            return true
        }
        rulesList.forEach { rule ->
            if (!rule.validate(text)) {
                return false
            }
        }
        return true
    }

    /**
     * Add a rule to the list of rules that the Validator must validate
     * against
     *
     * @param rule: A BaseRule to add to the Validator
     */
    fun addRule(rule: BaseRule) {
        rulesList.add(rule)
    }

}
