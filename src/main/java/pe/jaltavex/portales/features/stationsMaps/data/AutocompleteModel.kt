package pe.jaltavex.portales.features.stationsMaps.data

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModelType
import pe.jaltavex.portales.features.stationsMaps.model.PlaceModel
import pe.jaltavex.portales.features.stationsMaps.model.PlacePredictiveModel

/**
 * With a null style, getFullText returns the text without highlight spans.
 */
fun AutocompletePrediction.toModel() = PlacePredictiveModel(getFullText(null).toString(), placeId)
fun AutocompletePrediction.toModelv2() = ParkingModel( addressId = placeId, address = getFullText(null).toString(), type = ParkingModelType.PLACE)

/**
 * The address doubles as id. A place without coordinates maps to 0.0, 0.0.
 */
fun Place.toModel() = PlaceModel(
    id = address ?: "",
    address = address ?: "",
    latitude = latLng?.latitude ?: 0.0,
    longitude = latLng?.longitude ?: 0.0
)
