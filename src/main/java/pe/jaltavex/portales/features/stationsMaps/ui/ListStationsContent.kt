/*
 * Renders a search bar above a rounded card holding one scrolling list of stations and places. The
 * composable keeps no state of its own: the filter text and hidden flag come from the caller, and
 * every edit, cancel or row tap goes back through the callbacks, so the caller must update filter
 * and both lists for the screen to change.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

/**
 * Either list may be empty, and an empty pair leaves the card blank; equal entries are drawn as
 * separate rows because items is given no key.
 */
@Composable
fun ListStationsContent(
    locations: List<ParkingModel>,
    places: List<ParkingModel>,
    hidden: Boolean = false,
    filter: String = "",
    onCancelClick: () -> Unit = {},
    onFilterChange: (String) -> Unit,
    onPlaceClick: (ParkingModel) -> Unit,
    onItemClick: (ParkingModel) -> Unit
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 10.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(visible = !hidden) {
        }


        // The bar shows whatever filter holds and reports each edit through onFilterChange; its
        // isVisible argument is taken from hidden.
        ApparkaMapsSearchBar(
            addressFilter = filter,
            isVisible = hidden,
            onCancelClick = onCancelClick,
            onFilterChange = onFilterChange
        )
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 10.dp),
            shape = RoundedCornerShape(20.dp)
        ) {
            LazyColumn(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Station rows come first and place rows follow, so 3 locations and 2 places give
                // 5 rows, with the places at positions 4 and 5.
                items(locations) { model ->
                    ApparkaStationItem(item = model, onItemClick = { onItemClick(it) })
                    // The 35 dp start and 20 dp end insets keep each divider shorter than the full
                    // row width.
                    Divider(
                        modifier = Modifier.padding(start = 35.dp, end = 20.dp)
                    )
                }
                items(places) { place ->
                    ApparkaPlaceItem(item = place) { onPlaceClick(it) }
                    Divider(
                        modifier = Modifier.padding(start = 35.dp, end = 20.dp)
                    )
                }
            }
        }


    }
}
