/*
 * Converts between the JSON-level CardTokenEntity and the CardModel in both directions.
 * asCardTokenModel masks pan and maps the cardType code to a provider; asCardTokenRaw strips the
 * mask and rebuilds the entity. A round trip does not restore the original record: cardType comes
 * back as the provider's toString() value rather than the code, typeToken is set to that same
 * value, and orderNumber becomes an empty string. @file:JvmName fixes the name of the Java class
 * that holds these functions.
 */
@file:JvmName("CardTokenEntityKt")

package pe.jaltavex.portales.features.cards.data

import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.domain.CartTokenType
import pe.jaltavex.portales.features.cards.model.CardModel

/**
 * Masks pan with three groups, so "1234" becomes "**** **** **** 1234". defaultCard feeds both
 * checked and isDefult, so the default card starts selected.
 */
fun CardTokenEntity.asCardTokenModel(): CardModel =
    CardModel(
        id = this@asCardTokenModel.id,
        userId = this@asCardTokenModel.userId,
        token = this@asCardTokenModel.token,
        // card type "2" is served by the first provider, anything else by the second
        cardType = (if (this@asCardTokenModel.cardType == "2") CardTokenProvider.SELRINIX
        else CardTokenProvider.IZIPAYV2).toString(),
        bank = this@asCardTokenModel.bank,
        bin = this@asCardTokenModel.bin,
        pan = this@asCardTokenModel.pan?.let { "**** ".repeat(3) + it },
        lastPan = this@asCardTokenModel.lastPan,
        brand = this@asCardTokenModel.brand,
        issuer = this@asCardTokenModel.issuer,
        discount = this@asCardTokenModel.discount,
        cardTokenType = CartTokenType.TOKEN_CARD,
        checked = this@asCardTokenModel.defaultCard,
        isDefult = this@asCardTokenModel.defaultCard
    )

/**
 * Every "**** " group is removed, so "**** **** **** 1234" becomes "1234" again. Only isDefult
 * feeds defaultCard, and checked is not carried over.
 */
fun CardModel.asCardTokenRaw() =
    CardTokenEntity(
        userId = this@asCardTokenRaw.userId,
        token = this@asCardTokenRaw.token,
        bin = this@asCardTokenRaw.bin,
        lastPan = this@asCardTokenRaw.lastPan,
        brand = this@asCardTokenRaw.brand,
        cardType = this@asCardTokenRaw.cardType,
        bank = this@asCardTokenRaw.bank,
        id = this@asCardTokenRaw.id,
        pan = this@asCardTokenRaw.pan?.replace("**** ", ""),
        issuer = this@asCardTokenRaw.issuer,
        discount = this@asCardTokenRaw.discount,
        defaultCard = this@asCardTokenRaw.isDefult,
        typeToken = this@asCardTokenRaw.cardType,
        orderNumber = ""
    )
