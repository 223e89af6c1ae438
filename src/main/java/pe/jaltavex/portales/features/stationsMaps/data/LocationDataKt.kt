/*
 * Maps a LocationData into a ParkingModel, adding the caller's distance and turning the ticketless
 * and ownership flags into booleans.
 */
@file:JvmName("LocationDataKt")

package pe.jaltavex.portales.features.stationsMaps.data

import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

fun LocationData.asParkingModel(
    distance: Double
): ParkingModel {
    // Only a flag equal to 1 gives true, so a null flagTicketLess gives false.
    return ParkingModel(
        id.toString(),
        name,
        latitude,
        longitude,
        address,
        image,
        services,
        horarios,
        moneda,
        price,
        priceDecimal,
        disponibilidad,
        tipotarifa,
        flagPagar,
        flagPropio == 1,
        indicadorOcupacion,
        tarifaImagen,
        tarifas,
        flagTicketLess == 1,
        distrito,
        distance = distance,
        centroCostoId = centroCostoId
    )
}
