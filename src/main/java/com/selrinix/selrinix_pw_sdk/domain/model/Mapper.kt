/*
 * Turns parsed JSON responses into data-layer models for token, load and event results. Nested
 * fields are read through safe calls, so a null response gives models with null fields rather than
 * an exception. The top-level code and message are always copied. Only the load mapping goes deep,
 * rebuilding lists that fall back to empty mutable lists.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationModel
import com.selrinix.selrinix_pw_sdk.data.model.BinModel
import com.selrinix.selrinix_pw_sdk.data.model.BinsMileModel
import com.selrinix.selrinix_pw_sdk.data.model.BrandModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.MerchantModel
import com.selrinix.selrinix_pw_sdk.data.model.MileExchangeModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentMethodModel
import com.selrinix.selrinix_pw_sdk.data.model.ScoringModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenizationModel

/**
 * Holds no state, so its functions can be called in any order.
 */
object Mapper {

    /**
     * If response is null, the token, org and scoring values all become null while code and
     * message still carry over.
     */
    fun tokenResponseToTokenModel(data: JsonTokenResponse): TokenModel {
        return TokenModel(
            data.response?.token,
            data.response?.userOrg,
            data.response?.userScoring,
            data.code,
            data.message
        )
    }

    /**
     * Arguments are passed by position, so their order must match LoadModel's constructor. For
     * example, a response with brands but no bins yields a filled brand list and an empty bin
     * list.
     */
    fun loadResponseToLoadModel(data: JsonLoadResponse): LoadModel {
        // Inside the payment method lambda, data names each brand item, not the response
        // parameter. Nested single objects such as AuthenticationModel, TokenizationModel,
        // ScoringModel, MileExchangeModel and MerchantModel are always built, and they hold null
        // fields when their section is absent.
        return LoadModel(
            data.response?.name,
            data.response?.currency,
            data.response?.flagAuthorization,
            data.response?.paymentMethods?.map { load ->
                PaymentMethodModel(
                    load.idPaymentMethod,
                    load.name,
                    load.values,
                    brands = load.brands.map { data ->
                        data.toData()
                    },
                    load.code,
                    load.maxAmountSoles
                )
            } ?: mutableListOf(),
            data.response?.brands?.map { load ->
                BrandModel(
                    load.code,
                    load.name,
                    load.status,
                    load.flagCvc,
                    load.flagTokenization,
                    load.limitAmount,
                    load.externalProvider,
                    load.flagAuthentication,
                    load.flagScoring,
                    load.tokenizationAmount,
                    load.flowType,
                    load.channel,
                    load.authentication_Provider,
                    AuthenticationModel(
                        load.authentication?.intTokenization,
                        load.authentication?.tkProvider,
                        load.authentication?.tkType
                    )
                )
            } ?: mutableListOf(),
            data.response?.bins?.map { load ->
                BinModel(load.range, load.installments, load.deferred, load.status)
            } ?: mutableListOf(),
            TokenizationModel(
                data.response?.tokenization?.cardMask,
                data.response?.tokenization?.expiryDate,
                data.response?.tokenization?.brand
            ),
            ScoringModel(data.response?.scoring?.userOrg, data.response?.scoring?.userScoring),
            data.response?.maxAmountQR,
            MileExchangeModel(
                data.response?.mileExchange?.pen,
                data.response?.mileExchange?.usd
            ),
            data.response?.binsMiles?.map { load -> BinsMileModel(load.range) } ?: mutableListOf(),
            MerchantModel(
                data.response?.merchant?.countryCode,
                data.response?.merchant?.mcc
            ),
            data.code,
            data.message
        )
    }

    /**
     * Only the code and message of the event response carry over into the model.
     */
    fun eventResponseToEventModel(
        eventResponse: JsonEventResponse
    ) : EventModel {
        return EventModel(
            eventResponse.code,
            eventResponse.message
        )
    }

}
