/*
 * Payment outcome: Success and Failure carry a nullable signature, Failure also an exception,
 * while RA2 holds only data.
 */
package com.selrinix.selrinix_pw_sdk.utils

sealed class PaymentResult<T> {
    data class Success<T>(
        val data: T,
        val signature: String?
    ) : PaymentResult<T>()

    data class RA2<T>(
        val data: T
    ) : PaymentResult<T>()

    data class Failure<T>(
        val data: T,
        val signature: String?,
        val exception: Exception
    ) : PaymentResult<T>()
}
