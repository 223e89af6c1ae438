package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Medios de pago que el comercio habilita en OrderPaymentSelrinix.payOptions. Un enum ya es
 * Serializable.
 */
enum class PayOption {
    CARD
}
