/*
 * Holds device attributes such as screen size, color depth, time zone offset, user agent and
 * version strings as immutable values.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class DevicePayment(
    val deviceType: String,
    val acceptHeader: String,
    val javaEnabled: Boolean,
    val language: String,
    val colorDepth: String,
    val screenHeight: Long,
    val screenWidth: Long,
    val userAgent: String,
    val timeZoneOffset: Long,
    val operativeSystem: String,
    val soVersion: String,
    val sdkVersion: String

)
