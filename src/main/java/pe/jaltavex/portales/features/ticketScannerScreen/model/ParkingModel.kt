/*
 * Holds a parking location's place, schedule, price and flag values in read-only properties, each
 * with a default.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.model

/**
 * A no-argument instance gets id 1 and name "<empty>"; the other strings are empty, the numbers
 * are zero and the lists are empty.
 */
data class ParkingModel(
    val id: Int = 1,
    val name:String = "<empty>",
    val latitude:Double = 0.0,
    val longitude:Double = 0.0 ,
    val address:String = "",
    val image:String = "" ,
    val services:List<String> = emptyList(),
    val horarios:List<String> = emptyList(),
    val moneda:String = "",
    val precio:String = "",
    val precioDecimal:String = "",
    val disponibilidad:Int = 0,
    val tipotarifa:String = "",
    val flagPagar:Int = 0,
    val flagPropio:Int = 0,
    val indicadorOcupacion:Int = 0,
    val tarifaImagen: String = "",
    val tarifas:List<String> = emptyList(),
    val flagTicketLess:Int = 0

)
