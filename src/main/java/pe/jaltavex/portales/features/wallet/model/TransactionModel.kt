/*
 * Wraps one operationId that may be null; data-class equality compares that field.
 */
package pe.jaltavex.portales.features.wallet.model

data class TransactionModel(
    val operationId: String?
)
