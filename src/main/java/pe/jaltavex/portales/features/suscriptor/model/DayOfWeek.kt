/*
 * Weekday option whose checked flag is Compose MutableState, so toggling it recomposes readers.
 * The default is evaluated per construction, so each instance gets its own state starting at
 * false.
 */
package pe.jaltavex.portales.features.suscriptor.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class DayOfWeek(val id: Int, val label: String,
                     val checked: MutableState<Boolean> = mutableStateOf(false))
