package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Data class responsible for storing an event response.
 *
 * @property code Event code.
 * @property message Message for event or error.
 */

data class EventModel(
    var code: String,
    var message: String
)
