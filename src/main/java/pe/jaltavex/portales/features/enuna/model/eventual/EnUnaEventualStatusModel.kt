/*
 * Pairs a fixed status flag with a message that can be reassigned.
 */
package pe.jaltavex.portales.features.enuna.model.eventual

data class EnUnaEventualStatusModel (
    val status: Boolean,
    var message: String
)
