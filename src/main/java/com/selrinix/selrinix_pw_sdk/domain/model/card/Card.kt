package com.selrinix.selrinix_pw_sdk.domain.model.card

/** The card an `OnCardChangeListener` is told about; nothing reads its fields yet. */
class Card
