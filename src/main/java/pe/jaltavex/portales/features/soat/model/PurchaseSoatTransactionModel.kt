/*
 * Data class wrapping a single nullable cotizacionId; equality compares that value.
 */
package pe.jaltavex.portales.features.soat.model

data class PurchaseSoatTransactionModel(
    val cotizacionId: String?,
)
