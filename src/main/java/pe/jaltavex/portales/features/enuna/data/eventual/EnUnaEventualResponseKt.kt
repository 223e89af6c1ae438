/*
 * Maps the eventual network entities to the model classes and back. A response becomes an
 * EnUnaEventualModel by mapping each plate through asPlacaModel, which turns its excepcion maps
 * into ParkingModel items via dictionaryToList. toEntity reverses this with listToDictionary, and
 * ticketLess 1 matches isActive true.
 */
@file:JvmName("EnUnaEventualResponseKt")

package pe.jaltavex.portales.features.enuna.data.eventual

import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualModel
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualStatusModel
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel
import pe.jaltavex.portales.features.enuna.model.eventual.ParkingModel
import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel

fun EnUnaEventualResponse.asEnUnaEventual() = EnUnaEventualModel(
    formaPagoId = paymentMethodId,
    userId = userId,
    placas = vehicleEntityList.map { it.asPlacaModel() }.toList()

)

fun dictionaryToList(exceptionList: List<HashMap<String, String>>): List<ParkingModel> {
    val parkingList = mutableListOf<ParkingModel>()
    // With no exceptions, a single default entry with id 0 is shown
    if(exceptionList.isEmpty()){
        parkingList.add(ParkingModel(0,"No soy abonado"))
    } else {
        // A missing Id gives id 0, while a non-numeric Id makes toInt throw.
        exceptionList.forEach {
            parkingList.add(ParkingModel(
                id = it["Id"]?.toInt() ?: 0,
                playa = it["nombre"].toString()
            ))
        }
    }
    return parkingList
}

/**
 * Round trip example: an empty excepcion list in the reply comes back as one map, {Id: "0",
 * nombre: "No soy abonado"}, not as an empty list.
 */
fun listToDictionary(list: List<ParkingModel>): List<HashMap<String, String>>{
    val exceptionList = mutableListOf<HashMap<String, String>>()
    list.forEach {
        exceptionList.add(
            hashMapOf("Id" to it.id.toString(), "nombre" to it.playa)
        )
    }
    return exceptionList
}

fun EnUnaEventualResponseEntity.asPlacaModel() = PlacaModel(
    id = vehicleId,
    placa = vehiclePlate,
    isActive = ticketLess == 1,
    parking = dictionaryToList(exceptionList = exceptionList)
)

/**
 * flagPicoPlaca is always sent as 0, and a null parking list sends an empty excepcion list.
 */
fun PlacaModel.toEntity() = EnUnaEventualRequestEntity(
    vehicleId = id,
    vehiclePlate = placa,
    ticketLess = if(isActive) 1 else 0,
    flagPicoPlaca = 0,
    exceptionList = parking?.let { listToDictionary(it) } ?: emptyList()
)

fun EnUnaEventualModel.toEntity() = EnUnaEventualRequest(
    paymentMethodId = formaPagoId,
    userId = userId,
    vehicleEntityList = placas.map { it.toEntity() }.toList(),
)

/**
 * Only a validation of exactly 1 means success; null or any other value gives false.
 */
fun SaveEnUnaEventualResponse.toModel() = EnUnaEventualStatusModel(
    status = (validation == 1),
    message = message
)

fun EnUnaParkingEntity.toModel() = EnUnaParkingModel(
    id = id,
    playa = playa,
    distrito = district
)
