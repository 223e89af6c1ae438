package com.ixleria.sdk.exception

/**
 * This class represents an exception raised by the SDK.
 * Only the error code is mandatory, the other messages default to empty strings
 *
 */
open class LyraException(

    /**
     * A business error code that refers to the specific error
     *
     */
    var errorCode: String,

    /**
     * A business error message that refers to the specific error.
     *
     */
    var errorMessage: String = "",

    /**
     * A business error code that refers to the specific error
     *
     */
    var detailErrorCode: String = "",

    /**
     * A detailed error message that refers to the specific error.
     *
     */
    var detailErrorMessage: String = "",

    cause: Throwable? = null,
    var technicalError: Boolean? = true,

) : RuntimeException(errorMessage, cause)
