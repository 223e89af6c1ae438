/*
 * Represents a vehicle plate whose validation flag is mirrored into Compose state.
 */
package pe.jaltavex.portales.features.enuna.model.abonado

import androidx.compose.runtime.mutableStateOf

data class Placa(
    val idPlaca: Int,
    val placa: String,
    var validaLPR: Boolean
){
    /**
     * Copied only at construction, so later writes to validaLPR leave it unchanged.
     */
    val validaLPRState = mutableStateOf(validaLPR)
}
