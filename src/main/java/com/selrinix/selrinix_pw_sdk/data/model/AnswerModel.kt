/*
 * Holds one answer record with an id, protocol, value, type tag and two error code/message pairs,
 * all nullable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import com.selrinix.selrinix_pw_sdk.domain.model.ProtocolAnswer

data class AnswerModel(
    val id: String?,
    val protocol: ProtocolAnswer?,
    val value: ValueAnswerModel?,
    val _type: String?,
    val errorCode: String?,
    val errorMessage: String?,
    val detailedErrorCode: String?,
    val detailedErrorMessage: String?
)
