/*
 * Holds one transaction as four values; fechaOperacion is a String, not a parsed date.
 */
package pe.jaltavex.portales.features.suscriptor.model

data class PurchaseAbonadoTransactionModel(
    val operacionId: String,
    val fechaOperacion: String,
    val accion: String,
    val montoPago: Double
)
