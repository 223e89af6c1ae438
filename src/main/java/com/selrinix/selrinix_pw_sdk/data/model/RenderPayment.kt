/*
 * Distinct type from Render despite identical fields, so their instances never compare equal.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class RenderPayment(
    val typeForm: String,
    val container: String
)
