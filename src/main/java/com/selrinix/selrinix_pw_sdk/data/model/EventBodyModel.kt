package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Class responsible for storing an event object.
 *
 * @property productCode Code of the product.
 * @property applicationCode Code of the application.
 * @property applicationType Type of the application.
 * @property registerDate Registration date of the event.
 * @property eventName Name of the event.
 * @property customFields Additional event information.
 * @property eventData The event data in EventData format.
 * @property mobile Mobile device information.
 */

data class EventBodyModel(
    val productCode: String,
    val applicationCode: String,
    val applicationType: String,
    val registerDate: String,
    val eventName: String,
    val customFields: List<CustomFields>,
    val eventData: EventData,
    val mobile: Mobile
)
