/*
 * Result with one success and two failure kinds; FailureOld carries no data and, typed on Nothing,
 * fits any OperationResult.
 */
package com.selrinix.selrinix_pw_sdk.utils

sealed class OperationResult<out T> {
    data class Success<out T>(val data: T) : OperationResult<T>()
    data class Failure<out T>(val data: T, val exception: Exception): OperationResult<T>()
    data class FailureOld(val exception: Exception): OperationResult<Nothing>()

    val isSuccess: Boolean
        get() = this is Success<T>

    /**
     * Only Success yields data; Failure returns null even though it holds data.
     */
    fun getOrNull(): T? = when(this) {
        is Success -> data
        is Failure -> null
        is FailureOld -> null
    }
}
