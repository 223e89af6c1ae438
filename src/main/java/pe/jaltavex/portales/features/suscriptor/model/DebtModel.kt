/*
 * Holds one debt entry: an amount defaulting to zero, a nullable timestamp, optional text fields
 * and a required fechaSAP string; isSelected is the only mutable field, so it can change in place.
 */
package pe.jaltavex.portales.features.suscriptor.model

import java.time.LocalDateTime

data class DebtModel(
    val imp: Double = 0.0,
    val fecha: LocalDateTime?,
    val mon: String? = null,
    val ped: String? = null,
    val tid: String? = null,
    val nrd: String? = null,
    val com: String? = null,
    val ndo: String? = null,
    val cop: String? = null,
    val idm: String? = null,
    val cin: String? = null,
    val pep: String? = null,
    val dep: String? = null,
    val memberType: String? = null,
    val fechaSAP: String,
    var isSelected: Boolean = false
)
