/*
 * Holds an event's data string together with its method and format labels.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class EventData(
    val method: String,
    val format: String,
    val data: String
)
