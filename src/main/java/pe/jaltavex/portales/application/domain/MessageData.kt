/*
 * Holds a message's visibility flag and text as Compose state, so composables that read them
 * recompose on change.
 */
package pe.jaltavex.portales.application.domain

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class MessageData(
    var show: MutableState<Boolean> = mutableStateOf(false),
    var message : MutableState<String> = mutableStateOf(""),
)
