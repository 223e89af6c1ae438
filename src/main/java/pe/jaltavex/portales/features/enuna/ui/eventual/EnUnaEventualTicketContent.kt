/*
 * Renders the detail screen for one selected parking ticket as a single vertical Compose layout.
 * The screen reads the ticket from the view model's selected-ticket state and derives each value
 * it shows from that ticket: parking name, plate, ticket id, registration date, elapsed time and
 * amount. Every field falls back to an empty string when no ticket is selected yet, so the layout
 * renders before data arrives. A warning and a button that opens the wallet route appear only when
 * the ticket reports insufficient balance.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.apparkaLabel02Style700
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel04Style700
import pe.jaltavex.portales.features.stationsMaps.ui.ApparkaMapTitle
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color14
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color19
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.util.Constants

/**
 * Both parameters default to values resolved in this composition, a Hilt-provided view model and a
 * remembered controller, so callers and previews can supply their own instead.
 */
@Composable
fun EnUnaEventualTicketContent(
    model: EnUnaEventualViewModel = hiltViewModel(),
    controller: NavController = rememberNavController()
) {
    // Collecting with the lifecycle makes every new ticket value recompose the screen and pauses
    // collection while the owner is below the started state.
    val ticket = model.ticketSelected.collectAsStateWithLifecycle().value
    // The title style is the regular label at 18sp, converted to a span style for annotated
    // strings; the body style is the same span in bold, so labels and their values differ only by
    // weight.
    val stTitle = apparkaLabel03Style400.copy(fontSize = 18.sp).toSpanStyle()
    val stBody = stTitle.copy(fontWeight = FontWeight.Bold)

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(apparka_color18)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //BLOQUE TOP
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top,) {
            // An empty 60dp circular surface sits at the start of the header row.
            Surface(
                modifier = Modifier.size(60.dp),
                shape = CircleShape,
                content = {}
            )
            // Weight 1 gives the text column all the row width left after the 60dp circle.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ApparkaMapTitle(
                    modifier = Modifier,
                    title = ticket?.parkingName ?: ""
                )
                // The plate and ticket id are passed as format arguments into string resources, so
                // the resource text decides where each value appears.
                Text(
                    text = stringResource(R.string.enuna_ticketless_label07, ticket?.plate ?: ""),
                    style = apparkaLabel03Style400
                )
                Text(
                    text = stringResource(R.string.enuna_ticketless_label010, ticket?.ticketId ?: ""),
                    style = apparkaLabel03Style400
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        // The divider's 1dp height and background color set the thin separator drawn between the
        // header and the ticket details.
        Divider(Modifier.height(1.dp).background(apparka_color14))
        Spacer(Modifier.height(16.dp))
        //BLOQUE ELAPSED TIME
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.icons_timer),
                contentDescription = stringResource(R.string.image_default_content_description)
            )
            // Resources are taken from the current context because getElapsedTime receives them
            // along with the two dates to build its text.
            val resources = LocalContext.current.resources
            // Both dates come from the ticket and are null while no ticket is selected; the result
            // is appended as the bold value after the second label.
            val elapsedTime =
                Constants.getElapsedTime(resources, ticket?.registerTicketDate, ticket?.systemDate)
            Text(
                modifier = Modifier.padding(start = 11.dp),
                style = apparkaLabel03Style400,
                text = buildAnnotatedString {
                    // The sentence alternates styles: regular label, bold registration date,
                    // regular label, bold elapsed time.
                    withStyle(stTitle) { append(stringResource(R.string.enuna_ticketless_label01_1)) }
                    withStyle(stBody) {
                        // Wrapping the call in with(Constants) brings the toApparkaFormat03
                        // extension into scope; it is called on a nullable date receiver.
                        append(with(Constants) { ticket?.registerTicketDate.toApparkaFormat03() })
                    }
                    withStyle(stTitle) { append(stringResource(R.string.enuna_ticketless_label01_2)) }
                    withStyle(stBody) {
                        append(elapsedTime)
                    }
                }
            )
        }
        Spacer(Modifier.height(16.dp))

        //BLOQUE AMOUNT
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.icons_bill),
                contentDescription = stringResource(R.string.image_default_content_description)
            )
            Text(
                modifier = Modifier.padding(start = 11.dp),
                style = apparkaLabel03Style400,
                text = buildAnnotatedString {
                    withStyle(stTitle) { append(stringResource(R.string.enuna_ticketless_label02)) }
                    // The amount shown is whatever formatPrice returns for the ticket's importe,
                    // which is null when no ticket is selected.
                    withStyle(stBody) { append(Constants.formatPrice(ticket?.importe)) }
                }
            )
        }
        Spacer(Modifier.height(16.dp))
        //BLOQUE PARKING
        Text(
            text = stringResource(R.string.enuna_ticketless_label04),
            style = apparkaLabel02Style700.copy(color = apparka_color2)
        )
        Spacer(Modifier.height(16.dp))

        //BLOQUE WALLET DETAIL
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.icons_wallet),
                contentDescription = stringResource(R.string.image_default_content_description)

            )
            Text(
                modifier = Modifier.padding(start = 11.dp),
                style = apparkaLabel03Style400,
                text = stringResource(R.string.enuna_ticketless_label03)
            )
        }

        // Comparing with true hides this block both when the flag is false and when the ticket is
        // null.
        if (ticket?.isInsufficientBalance == true) {
            Spacer(Modifier.height(60.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.enuna_ticketless_label06),
                style = apparkaLabel04Style700.copy(color = apparka_color19),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(7.dp))
            // The button navigates by the literal route "WalletScreen", which must match a
            // destination in the controller's graph; navigating to an unknown route throws at
            // click time.
            ApparkaButton(
                text = stringResource(R.string.enuna_ticketless_label05),
                onClick = { controller.navigate("WalletScreen") },
                textColor = Color.White,
                containerColor = apparka_color10
            )
        }
    }
}
