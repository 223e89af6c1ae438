/*
 * Car record with a plate, two integer flags and its exceptions, which default to an empty list.
 */
package pe.jaltavex.portales.features.myCars.model

data class CarModel(
    val id: Int,
    val placa:String,
    val flagPicoPlaca: Int,
    val ticketLess: Int,
    val excepcion: List<CarModelExcepcion> = listOf()
)
