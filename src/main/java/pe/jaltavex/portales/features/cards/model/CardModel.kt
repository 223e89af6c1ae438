/*
 * Holds one saved card as an immutable value: its token and token type, nullable number and issuer
 * details, an integer discount and a default flag.
 */
package pe.jaltavex.portales.features.cards.model

import pe.jaltavex.portales.application.domain.CartTokenType

/**
 * checked is the only field with a default, false, so callers may omit it.
 */
data class CardModel(
    val id : Int,
    val userId : Int,
    val token : String,
    val bin : String?,
    val pan : String?,
    val lastPan : String?,
    val brand : String?,
    val cardTokenType: CartTokenType,
    val cardType : String,
    val bank : String?,
    val issuer : String?,
    val discount  : Int,
    val isDefult : Boolean,
    val checked: Boolean = false,
)
