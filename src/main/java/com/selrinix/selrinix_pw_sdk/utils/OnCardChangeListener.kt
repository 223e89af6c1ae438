/*
 * Callback that receives the current Card, which may be null.
 */
package com.selrinix.selrinix_pw_sdk.utils

import com.selrinix.selrinix_pw_sdk.domain.model.card.Card

interface OnCardChangeListener {
    fun onCardChange(card: Card?)
}
