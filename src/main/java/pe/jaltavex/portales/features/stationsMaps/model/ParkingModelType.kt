/*
 * Each constant carries a fixed integer value: PARKING is 1000, PLACE is 1001.
 */
package pe.jaltavex.portales.features.stationsMaps.model

enum class ParkingModelType(val value: Int) {
  PARKING(1000),
  PLACE(1001),
}
