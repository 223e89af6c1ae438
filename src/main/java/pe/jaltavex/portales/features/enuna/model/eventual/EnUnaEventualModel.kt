/*
 * Groups a fixed userId, a reassignable formaPagoId and a list of PlacaModel entries.
 */
package pe.jaltavex.portales.features.enuna.model.eventual

data class EnUnaEventualModel(
    val userId: Int,
    var formaPagoId: Int,
    val placas: List<PlacaModel>
)
