/*
 * Maps load-response JSON types onto data-layer models, and JvmName lets Java callers reach these
 * extension functions through the class JsonLoadResponseKt.
 */
@file:JvmName("JsonLoadResponseKt")

package com.selrinix.selrinix_pw_sdk.domain.model

import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationModel
import com.selrinix.selrinix_pw_sdk.data.model.BrandModel

/**
 * Copies each brand field one to one. The unqualified tokenizationAmount, flowType and channel
 * still come from this receiver, and a null authentication stays null.
 */
fun BrandJsonLoad.toData() = BrandModel(
    code = this.code,
    name = this.name,
    status = this.status,
    flagScoring = this.flagScoring,
    flagCvc = this.flagCvc,
    flagTokenization = this.flagTokenization,
    limitAmount = this.limitAmount,
    externalProvider = this.externalProvider,
    flagAuthentication = this.flagAuthentication,
    tokenizationAmount = tokenizationAmount,
    flowType = flowType,
    channel = channel,
    authentication_Provider = this.authentication_Provider,
    authentication = this.authentication?.toLoadModel()
)

/**
 * Copies the three tokenization fields into an AuthenticationModel unchanged.
 */
fun AuthenticationJsonLoad.toLoadModel() = AuthenticationModel(
    intTokenization = this.intTokenization,
    tkProvider = this.tkProvider,
    tkType = this.tkType
)
