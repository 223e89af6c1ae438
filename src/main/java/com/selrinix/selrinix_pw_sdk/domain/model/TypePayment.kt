/*
 * Every field is a var, so check can change in place.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class TypePayment (
    var id: Int,
    var title: String,
    var image: Int,
    var check: Boolean
)
