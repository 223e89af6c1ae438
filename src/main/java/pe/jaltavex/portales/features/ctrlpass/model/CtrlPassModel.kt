/*
 * Data pair holding a house id and a door id.
 */
package pe.jaltavex.portales.features.ctrlpass.model

data class CtrlPassModel(
    val houseId: String,
    val doorId : String
)
