/*
 * Load outcome; Failure keeps the data alongside a nullable signature and the exception.
 */
package com.selrinix.selrinix_pw_sdk.utils

sealed class LoadResult<T> {
    data class Success<T>(
        val data: T
    ) : LoadResult<T>()

    data class Failure<T>(
        val data: T,
        val signature: String?,
        val exception: Exception
    ) : LoadResult<T>()
}
