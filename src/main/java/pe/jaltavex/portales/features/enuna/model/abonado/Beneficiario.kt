/*
 * Describes a beneficiary at one parking lot, whose personal data and plate list stay editable and
 * are exposed to Compose.
 */
package pe.jaltavex.portales.features.enuna.model.abonado

import androidx.compose.runtime.mutableStateOf

data class Beneficiario(
    val idPlaya: Int,
    val idAbonado: Int,
    val idClienteAbonado: Int,
    val tipoDocumento: String,
    var nroDocumento: String,
    var nombres: String,
    var paterno: String,
    var materno: String,
    var correo: String,
    var placas: MutableList<Placa>
){
    /**
     * Seeded once from placas, so reassigning placas later leaves it stale; being in the body,
     * equals, hashCode and copy ignore it.
     */
    val placasState = mutableStateOf(placas)
}
