package pe.jaltavex.portales.features.home.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.HomeButton
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.managers.SessionManager

@Composable
fun InicioContent(
    modifier: Modifier = Modifier,
    controller: NavController = rememberNavController(),
    header: @Composable (() -> Unit) = `ComposableSingletons$InicioContentKt`.`lambda-1`,
    footer: @Composable (() -> Unit) = `ComposableSingletons$InicioContentKt`.`lambda-2`,
    manager: SessionManager? = null
) {
    val configuration: Configuration = LocalConfiguration.current
    val w = configuration.screenWidthDp
    val h = configuration.screenHeightDp
    // The smaller side is compared, so a device counts as a tablet in either orientation. For
    // example, an 800×480dp phone has a smaller side of 480, so it is not a tablet even in
    // landscape.
    val isTablet = minOf(w, h) >= 600
    val isL = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Only phones in landscape get the tighter 8dp margins, because their short height leaves
    // little room vertically.
    val isCellL: Boolean = (!isTablet && isL)

    // This flag is shared by button 01 and the dialog. remember keeps it across recompositions, so
    // the dialog stays open until onAccept clears it.
    var showSessionErrorDialog by remember { mutableStateOf(false) }

    // Screens 300dp wide or narrower stack all buttons in one full-width column. Wider screens use
    // the two-per-row constraint grid below.
    if (w <= 300) {
        // The background is applied before the scroll, so it covers the viewport instead of moving
        // with the content.
        val wd: Modifier = modifier.background(Color.White).verticalScroll(state = rememberScrollState()).fillMaxSize()
            .padding(horizontal = 0.dp, vertical = 24.dp)

        Column(
            modifier = wd,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            header()
            Spacer(modifier = Modifier.height(16.dp))
            // button 01
            HomeButton(
                modifier = Modifier.fillMaxWidth(),
                label = R.string.home_begin_label01,
                onClick = {
                    if (manager != null && manager.hasUserLogged())
                        controller.navigate("TicketScannerScreen") { launchSingleTop = true }
                    else
                        showSessionErrorDialog = true
                },
                onHistory = {

                }
            )
            ShowErrorDialog01(
                show = showSessionErrorDialog,
                message = stringResource(id = R.string.session_expired_message),
                onAccept = {
                    showSessionErrorDialog = false
                    controller.navigate("LoginScreen") {
                        // The inclusive pop of the graph root empties the back stack, so pressing
                        // back from login cannot return to this screen.
                        popUpTo(controller.graph.id) { inclusive = true }
                    }
                }
            )
            // button 02
            Spacer(modifier = Modifier.height(16.dp))
            HomeButton(
                modifier = Modifier.fillMaxWidth(),
                label = R.string.home_begin_label02,
                onClick = {
                    controller.navigate("StationsMapScreen") { launchSingleTop = true }
                },
                onHistory = {

                }
            )
            // button 03
            Spacer(modifier = Modifier.height(24.dp))
            HomeButton(
                modifier = Modifier.fillMaxWidth(),
                label = R.string.home_begin_label03,
                onClick = {
                    controller.navigate("EnUnaVehiclesScreen") { launchSingleTop = true }
                },
                onHistory = {

                }
            )
            // button 04
            Spacer(modifier = Modifier.height(16.dp))
            HomeButton(
                useColor0 = false,
                modifier = Modifier.fillMaxWidth(),
                label = R.string.home_begin_label04,
                onHistory = {

                }
            )
            Spacer(modifier = Modifier.height(40.dp))
            // end
            footer()
        }
    } else {
        ConstraintLayout(
            modifier = modifier.background(Color.White).verticalScroll(state = rememberScrollState()).fillMaxSize()
        ) {
            // These guidelines at 0dp coincide with the parent's top, start and end edges.
            val gl1 = createGuidelineFromTop(0.dp)
            val gl2 = createGuidelineFromStart(0.dp)
            val gl3 = createGuidelineFromEnd(0.dp)

            val (rwHeader, rwB01, rwB02, rwB03, rwB04, rwFooter) = createRefs()

            // header
            Row(
                modifier = Modifier.constrainAs(rwHeader) {
                    // This margin is smaller for phones in landscape.
                    top.linkTo(gl1, margin = if (isCellL) 8.dp else 24.dp)
                    start.linkTo(gl2)
                    end.linkTo(gl3)
                },
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                header()
            }

            // button 01
            HomeButton(
                modifier = Modifier.constrainAs(rwB01) {
                    top.linkTo(rwHeader.bottom, margin = if (isCellL) 8.dp else 16.dp)
                    start.linkTo(gl2)
                },
                label = R.string.home_begin_label01,
                onClick = {
                    if (manager != null && manager.hasUserLogged())
                        controller.navigate("TicketScannerScreen") { launchSingleTop = true }
                    else
                        showSessionErrorDialog = true
                },
                onHistory = {

                }
            )
            ShowErrorDialog01(
                show = showSessionErrorDialog,
                message = stringResource(id = R.string.session_expired_message),
                onAccept = {
                    showSessionErrorDialog = false
                    controller.navigate("LoginScreen") {
                        // The inclusive pop of the graph root empties the back stack, so pressing
                        // back from login cannot return to this screen.
                        popUpTo(controller.graph.id) { inclusive = true }
                    }
                }
            )

            // button 02
            HomeButton(
                modifier = Modifier.constrainAs(rwB02) {
                    top.linkTo(rwHeader.bottom, margin = if (isCellL) 8.dp else 16.dp)
                    end.linkTo(gl3)
                },
                label = R.string.home_begin_label02,
                onClick = {
                    controller.navigate("StationsMapScreen") { launchSingleTop = true }
                },
                onHistory = {

                }
            )

            // Between 301 and 599dp, no chain is created. Buttons 01 and 02 then sit pinned to
            // opposite edges, and the gap between them depends on their widths. At 600dp and
            // above, Spread distributes the free space evenly.
            if (w >= 600) {
                createHorizontalChain(rwB01, rwB02, chainStyle = ChainStyle.Spread)
            }

            // button 03
            HomeButton(
                modifier = Modifier.constrainAs(rwB03) {
                    // Buttons 03 and 04 both hang from button 01's bottom. The second row
                    // therefore follows button 01's height, not button 02's.
                    top.linkTo(rwB01.bottom, margin = 16.dp)
                    start.linkTo(gl2)
                },
                label = R.string.home_begin_label03,
                onClick = {
                    controller.navigate("EnUnaVehiclesScreen") { launchSingleTop = true }
                },
                onHistory = {

                }
            )

            // button 04
            HomeButton(
                modifier = Modifier.constrainAs(rwB04) {
                    // This anchors to button 01, not button 02, so both buttons in the second row
                    // share one top line.
                    top.linkTo(rwB01.bottom, margin = 16.dp)
                    end.linkTo(gl3)
                },
                label = R.string.home_begin_label05,
                onClick = OpenTicketLess(controller),
                onHistory = {

                }
            )

            // This follows the same width rule as the first row, so both rows line up at 600dp and
            // above.
            if (w >= 600) {
                createHorizontalChain(rwB03, rwB04, chainStyle = ChainStyle.Spread)
            }

            // footer
            Row(
                modifier = Modifier.constrainAs(rwFooter) {
                    // The footer hangs only from button 04. If button 03 is taller, the two may
                    // overlap.
                    top.linkTo(rwB04.bottom, margin = 40.dp)
                    start.linkTo(gl2)
                    end.linkTo(gl3)
                },
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                footer()
            }
        }
    }
}
