/*
 * Converts SOAT quotation responses deserialized by Gson into app models. The response converter
 * hands off to the vehicle and client converters and fills gaps with defaults. Missing vehicle
 * text becomes an empty string, a missing code becomes "0", and a missing client becomes the
 * shared clienteDefault.
 */
package pe.jaltavex.portales.features.soat.data

import java.time.LocalDateTime

import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.features.soat.model.SoatCotizacionClientModel
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel
import pe.jaltavex.portales.features.soat.model.SoatCotizacionVehiculoModel
import pe.jaltavex.portales.util.Constants
import pe.jaltavex.portales.util.Constants.toLocalDate

/**
 * This is initialized once, so its birth date keeps the time of that initialization, and every
 * quotation without a client shares this one instance.
 */
val clienteDefault = SoatCotizacionClientModel(0, "0", "", "", "", "", LocalDateTime.now(), "", "","","","","","","","")

/**
 * The last two constructor arguments are passed positionally as null, and the response's
 * validation and message are not carried over.
 */
fun CotizarSoatDigitalResponseRaw.asModel(): SoatCotizacionModel {
    return SoatCotizacionModel(
        cotizacionId = cotizacionId,
        totalPrice = totalPrice,
        startValidity = startValidity.toLocalDate(),
        endValidity = endValidity.toLocalDate(),
        vehiculo = vehicle.asModel(),
        cliente  = cliente?.asModel() ?: clienteDefault,
        null,
        null
    )
}

fun SOATVehicleQuotationResponse.asModel(): SoatCotizacionVehiculoModel {
    return SoatCotizacionVehiculoModel(
        vehiclePlate = licensePlate ?: "",
        engine = engine ?: "",
        serie = series ?: "",
        clase = ItemModel(vehicleClassCode?:"0", vehicleClassName ?: ""),
        tipo = ItemModel(vehicleTypeCode?:"0", vehicleTypeName ?: ""),
        marca = ItemModel(manufacturerCode?:"0", manufacturerName ?: ""),
        modelo = ItemModel(modelCode?:"0", modelName ?: ""),
        yearManufacture = yearManufacture ?: "",
        uso = ItemModel(useCode?:"0", useName ?: ""),
        passengers = passengers ?: ""
    )
}

fun SOATClientQuotationResponse.asModel(): SoatCotizacionClientModel {
    // Only an exact match with the first SOAT document type id maps to the first app document
    // type, and any other value maps to the second.
    val documentType = if (this.documentType == Constants.DOCUMENTS_TYPE_SOAT[0].id) Constants.DOCUMENTS_TYPE[0].id else Constants.DOCUMENTS_TYPE[1].id
    // For district "150101" the department becomes "015" and the province "001". A district
    // shorter than four characters makes substring throw.
    return SoatCotizacionClientModel(
        clientId = clientId,
        documentType = documentType,
        documentNumber =  documentNumber,
        name = name,
        fatherLastName = fatherLastName,
        motherLastName = motherLastName,
        birthDate = birthDate.toLocalDate(),
        gender = gender,
        email = email,
        phoneNumber = phoneNumber,
        // department and province codes are taken from the leading digits of the district code
        department =  district?.let { "0" + it.substring(0,2) } ?: "",
        province =  district?.let { "0" + it.substring(2,4) } ?: "",
        district = district,
        roadType = roadType,
        roadName = roadName,
        roadNumber = roadNumber,
    )
}
