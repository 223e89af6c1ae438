/*
 * Integer flag constants for station locations; PROPIO_NO and APPARKA_NO share the value 0.
 */
package pe.jaltavex.portales.application.domain.station

object LocationValues {
     const val PROPIO_NO = 0
     const val APPARKA_NO = 0
     const val APPARKA_YES = 1
     const val DISPONIBLE_GREEN = 0
     const val DISPONIBLE_YELLOW = 1
     const val DISPONIBLE_RED = 3
}
