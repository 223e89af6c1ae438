/*
 * Shows the tickets from the view model's ticketlessListFlow as a titled white card holding a
 * scrollable list, with one row per ticket. EnUnaEventualTicketListContent collects the flow and
 * passes each ticket to ApparkaTicketLessItem. The row knows nothing of the view model: it shows
 * the plate and parking name and calls the lambda it is given when tapped, which here is the view
 * model's gotoTicketDetails.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualTicket
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.util.Constants

/**
 * The view model defaults to the one Hilt supplies, so a caller can also pass its own.
 */
@Composable
fun EnUnaEventualTicketListContent(
    model: EnUnaEventualViewModel = hiltViewModel()
) {
    // Each new emission of the flow recomposes the list; collection pauses while the lifecycle is
    // below STARTED.
    val state = model.ticketlessListFlow.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(apparka_color18)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
    ) {
        ScreenTitle3(stringId = R.string.enuna_ticketless_list_label01)
        Spacer(modifier = Modifier.height(12.dp))
        Card(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            LazyColumn {
                // No key is given, so rows are tracked by position, and an empty list leaves the
                // card empty.
                items(state.value) {
                    // The method reference forwards the view model function unchanged; the row
                    // passes in its own ticket when tapped.
                    ApparkaTicketLessItem(
                        onItemSelected = model::gotoTicketDetails,
                        ticket = it
                    )
                }
            }
        }
    }
}

/**
 * Both parameters have defaults, so the row can be called with no arguments; the default lambda
 * ignores taps.
 */
@Composable
fun ApparkaTicketLessItem(
    ticket: EnUnaEventualTicket = Constants.defaulTicketless,
    onItemSelected: (EnUnaEventualTicket) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 6.dp)
            .clickable { onItemSelected(ticket) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.icons_license_plate),
                contentDescription = stringResource(id = R.string.image_default_content_description),
                modifier = Modifier.padding(top = 5.dp)
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .weight(1f)
            ) {
                Text(text = ticket.plate, modifier = Modifier, style = apparkaLabel03Style400)
                Text(text = ticket.parkingName, modifier = Modifier, style = apparkaLabel03Style400)
            }
            Image(
                painter = painterResource(R.drawable.icons_arrow_right),
                contentDescription = stringResource(id = R.string.image_default_content_description)
            )
        }
        // Each row draws its own divider, so the last row in the list also ends with one.
        Divider(modifier = Modifier.padding(top = 10.dp, bottom = 2.dp))
    }
}
