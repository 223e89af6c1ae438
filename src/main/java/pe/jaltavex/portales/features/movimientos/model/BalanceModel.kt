/*
 * Groups currency, balance and savings, all non-null strings, with the list of movement details.
 */
package pe.jaltavex.portales.features.movimientos.model

data class BalanceModel (
    val coin: String,
    val balance: String,
    val saving: String,
    val details: List<BalanceDetailsModel>
)
