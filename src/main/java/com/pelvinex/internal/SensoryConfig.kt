package com.pelvinex.internal

import com.pelvinex.CheckmarkMode
import com.pelvinex.CheckmarkTextOption

/** SensoryConfig carries the configuration values used to present animation and feedback. **/
internal data class SensoryConfig(
    val backdropColor: Int,
    val foregroundColor: Int,
    val soundEnabled: Boolean,
    val hapticEnabled: Boolean,
    val checkmarkMode: CheckmarkMode,
    val checkmarkText: CheckmarkTextOption,
    val languageCode: String,
    val languages: LanguageRepository
)
