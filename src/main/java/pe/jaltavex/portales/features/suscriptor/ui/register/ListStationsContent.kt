/*
 * Lays out a screen column in which a caller-owned flag switches between an animated header block
 * and a search bar, followed by a rounded card with one scrolling list of stations and then
 * places. The composable keeps no state of its own. The filter text and the flag come in as
 * parameters, and every text change, cancel and row click goes straight back through the
 * callbacks.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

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
import pe.jaltavex.portales.features.stationsMaps.ui.ApparkaMapsSearchBar
import pe.jaltavex.portales.features.stationsMaps.ui.ApparkaPlaceItem
import pe.jaltavex.portales.features.stationsMaps.ui.ApparkaStationItem

/**
 * The boolean drives two children in opposite ways. The animated block gets its negation, and the
 * search bar gets the flag as is. Both default to false, so by default the animated block is
 * visible.
 */
@Composable
fun SubscripotorListStationsContent(
    locations: List<ParkingModel>,
    places: List<ParkingModel>,
    boolean: Boolean = false,
    filter: String = "",
    onCancelClick: () -> Unit = {},
    onFilterChange: (String) -> Unit,
    onPlaceClick: (ParkingModel) -> Unit,
    onItemClick: (ParkingModel) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With the flag false, the content is shown. When the flag turns true, it animates out
        // instead of vanishing at once.
        AnimatedVisibility(visible = !boolean, content = ComposableSingletonsListStationsContent.lambda1)

        ApparkaMapsSearchBar(
            addressFilter = filter,
            isVisible = boolean,
            onCancelClick = onCancelClick,
            onFilterChange = onFilterChange
        )

        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 10.dp),
            shape = RoundedCornerShape(20.dp)
        ) {
            // Both lists share one LazyColumn, so they scroll as a single list. For example, 3
            // locations and 2 places give five rows: stations first, each followed by a divider,
            // with 8 dp between rows.
            LazyColumn(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Station rows report clicks through onItemClick, while place rows use
                // onPlaceClick. This lets the caller tell the two kinds apart even though both are
                // ParkingModel.
                items(locations) { item ->
                    ApparkaStationItem(
                        item = item,
                        onItemClick = {
                            onItemClick(it)
                        }
                    )
                    Divider(
                        modifier = Modifier.padding(start = 35.dp, end = 20.dp)
                    )
                }
                items(places) { item ->
                    ApparkaPlaceItem(
                        item = item,
                        onItemClick = {
                            onPlaceClick(it)
                        }
                    )
                    // Every place row, including the last one in the list, is followed by a
                    // divider.
                    Divider(
                        modifier = Modifier.padding(start = 35.dp, end = 20.dp)
                    )
                }
            }
        }
    }
}
