package com.selrinix.selrinix_pw_sdk.di

/**
 * Binding name for the IO dispatcher; reference this constant, not the literal.
 */
internal const val IO_DISPATCHER = "io_dispatcher"
