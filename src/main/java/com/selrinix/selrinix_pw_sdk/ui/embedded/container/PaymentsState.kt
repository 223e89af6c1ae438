/*
 * Immutable UI state with one loading flag, which is false by default.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container

data class PaymentsState(
    val isLoading: Boolean = false,
)
