/*
 * Maps Google Places SDK results into app models. Autocomplete predictions become either search
 * suggestions or parking entries tagged PLACE, and a fetched Place becomes a PlaceModel.
 */
package pe.jaltavex.portales.features.stationsMaps.data

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModelType
import pe.jaltavex.portales.features.stationsMaps.model.PlaceModel
import pe.jaltavex.portales.features.stationsMaps.model.PlacePredictiveModel

/**
 * getFullText(null) applies no highlight style, and toString turns the spannable into plain text.
 */
fun AutocompletePrediction.toModel() = PlacePredictiveModel(getFullText(null).toString(), placeId)
/**
 * The place id becomes the parking id, and it is tagged PLACE to set it apart from other parking
 * types.
 */
fun AutocompletePrediction.toModelv2() = ParkingModel( id = placeId, address = getFullText(null).toString(), type = ParkingModelType.PLACE)

/**
 * The address doubles as name. A place without coordinates maps to 0.0, 0.0.
 */
fun Place.toModel() = PlaceModel(
    name = formattedAddress ?: "",
    address = formattedAddress ?: "",
    latitude = location?.latitude ?: 0.0,
    longitude = location?.longitude ?: 0.0
)
