/*
 * Groups three nullable strings and, unlike its Serializable siblings, is not Serializable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import androidx.annotation.Keep

@Keep
data class BodyAnswerModel (
    val threeDSMethodData: String?,
    val creq : String?,
    val threeDSSessionData: String?
)
