/*
 * Exception entry listed in CarModel, holding only an id and a name.
 */
package pe.jaltavex.portales.features.myCars.model

data class CarModelExcepcion(
    val id: Int,
    val nombre: String
)
