/*
 * Renders the home services screen: a header and a footer supplied by the caller, with four
 * HomeButton entries between them, on a white, vertically scrollable background. Each button
 * navigates to a fixed route on the given NavController. The screen width in dp picks the layout:
 * at 300 dp or less everything stacks in one centered Column, and wider screens use a
 * ConstraintLayout that puts the buttons in two rows of two under the header. A phone in landscape
 * gets stretched header and first-row heights, and from 600 dp each button pair is spread across
 * the width by a horizontal chain.
 */
package pe.jaltavex.portales.features.home.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.HomeButton

/**
 * If the caller passes no navController, a new one is remembered for this composition, so the
 * routes below resolve only against whatever graph that controller has.
 */
@Composable
fun ServicesContent(
    modifier: Modifier = Modifier,
    navController: NavController = rememberNavController(),
    header: @Composable () -> Unit = `ComposableSingletons$ServicesContentKt`.`lambda-1`,
    footer: @Composable () -> Unit = `ComposableSingletons$ServicesContentKt`.`lambda-2`,
    isApparkilometrosEnabled: Boolean = false,
) {
    // Reading LocalConfiguration subscribes this composable to configuration changes, so rotating
    // or resizing recomposes it with the new sizes.
    val configuration: Configuration = LocalConfiguration.current

    // Using the shorter side makes the device class independent of orientation: 411x891 gives 411
    // either way, so it is a phone, while 800x1280 gives 800, so it is a tablet.
    val shorterSide = minOf(configuration.screenWidthDp, configuration.screenHeightDp)
    val isTablet: Boolean = shorterSide >= 600
    val isPhone: Boolean = !isTablet
    // This flag is used only in the ConstraintLayout branch, where it switches the header and
    // first-row buttons to constraint-driven heights.
    val isPhoneInLandscape = isPhone && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // This test uses the current width, not the shorter side, so one phone can use either branch
    // depending on rotation; the bound is inclusive, so 300 dp takes the Column and 301 dp takes
    // the ConstraintLayout.
    if (configuration.screenWidthDp <= 300) {
        Column(
            modifier = modifier
                .background(Color.White)
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            header()

            Spacer(modifier = Modifier.height(16.dp))

            // Each navigate call passes a route string and an empty options block; the route has
            // to match a destination registered in the controller's graph, or NavController
            // rejects the call.
            HomeButton(
                modifier = Modifier.fillMaxWidth(),
                textId = R.string.home_services_label01,
                icon = `ComposableSingletons$ServicesContentKt`.`lambda-3`,
                onClick = {
                    navController.navigate("SuscriptorWelcomeScreen") { }
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            HomeButton(
                modifier = Modifier.fillMaxWidth(),
                textId = R.string.home_services_label02,
                icon = `ComposableSingletons$ServicesContentKt`.`lambda-4`,
                onClick = {
                    navController.navigate("SoatMenuScreen") { }
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            HomeButton(
                modifier = Modifier.fillMaxWidth(),
                textId = R.string.home_services_label03,
                icon = `ComposableSingletons$ServicesContentKt`.`lambda-5`,
                onClick = {
                    navController.navigate("ReservaScreen") { }
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            HomeButton(
                modifier = Modifier.fillMaxWidth(),
                textId = R.string.home_services_label04,
                icon = `ComposableSingletons$ServicesContentKt`.`lambda-6`,
                enabled = true,
                onClick = {
                    navController.navigate("ApparkilometrosScreen") { }
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            footer()
        }
    }
    else {
        ConstraintLayout(
            modifier = modifier
                .background(Color.White)
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
        ) {
            // All four guidelines have zero offset, so they sit on the parent edges and serve as
            // named anchors for the constraints below.
            val topGuideline = createGuidelineFromTop(offset = 0.dp)
            val bottomGuideline = createGuidelineFromBottom(offset = 0.dp)
            val startGuideline = createGuidelineFromStart(offset = 0.dp)
            val endGuideline = createGuidelineFromEnd(offset = 0.dp)

            // The six references are destructured in the same order as the composables that claim
            // them through constrainAs.
            val (
                headerRef,
                serviceA,
                serviceB,
                serviceC,
                serviceD,
                footerRef,
            ) = createRefs()

            // Header -- Cabecera
            Row(
                modifier = Modifier.constrainAs(headerRef) {
                    top.linkTo(topGuideline)
                    // The header's height follows its constraints rather than its content only
                    // when the device is a phone in landscape; otherwise it wraps its content.
                    if (isPhoneInLandscape) {
                        height = Dimension.fillToConstraints
                    }
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    // Because the header is linked to both the start and end guidelines,
                    // fillToConstraints makes it span the full width.
                    width = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                header()
            }

            // Body -- Cuerpo
            HomeButton(
                modifier = Modifier.constrainAs(serviceA) {
                    // Buttons A and B both hang from the header's bottom and form the first row; A
                    // is anchored to the start edge and B to the end edge.
                    top.linkTo(headerRef.bottom)
                    if (isPhoneInLandscape) {
                        height = Dimension.fillToConstraints
                    }
                    start.linkTo(startGuideline)
                    // Between 301 and 599 dp wide, A is held only at the start edge and B only at
                    // the end edge; from 600 dp the chain below also links them to each other.
                    width = Dimension.fillToConstraints
                },
                textId = R.string.home_services_label01,
                icon = `ComposableSingletons$ServicesContentKt`.`lambda-7`,
                onClick = {
                    navController.navigate("SuscriptorWelcomeScreen") { }
                }
            )

            HomeButton(
                modifier = Modifier.constrainAs(serviceB) {
                    top.linkTo(headerRef.bottom)
                    if (isPhoneInLandscape) {
                        height = Dimension.fillToConstraints
                    }
                    end.linkTo(endGuideline)
                    width = Dimension.fillToConstraints
                },
                textId = R.string.home_services_label02,
                icon = `ComposableSingletons$ServicesContentKt`.`lambda-8`,
                onClick = {
                    navController.navigate("SoatMenuScreen") { }
                }
            )

            // At 600 dp or more, for example 800 dp, the Spread chain links A and B end to start
            // and shares the free space evenly around them; at 599 dp no chain is made.
            if (configuration.screenWidthDp >= 600) {
                // Chain for centralized layout -- Cadena para una disposición centralizada
                createHorizontalChain(
                    serviceA, serviceB,
                    chainStyle = ChainStyle.Spread
                )
            }

            HomeButton(
                modifier = Modifier.constrainAs(serviceC) {
                    // Each second-row button sits under the button above it in its own column, so
                    // C follows A's height and D follows B's, and the two rows need not line up.
                    top.linkTo(serviceA.bottom)
                    start.linkTo(startGuideline)
                    width = Dimension.fillToConstraints
                },
                textId = R.string.home_services_label06,
                icon = `ComposableSingletons$ServicesContentKt`.`lambda-9`,
                onClick = {
                    navController.navigate("ReservaScreen") { }
                }
            )

            HomeButton(
                modifier = Modifier.constrainAs(serviceD) {
                    top.linkTo(serviceB.bottom)
                    end.linkTo(endGuideline)
                    width = Dimension.fillToConstraints
                },
                textId = R.string.home_services_label04,
                icon = `ComposableSingletons$ServicesContentKt`.`lambda-10`,
                enabled = true,
                onClick = {
                    navController.navigate("ApparkilometrosScreen") { }
                }
            )

            // The second row gets the same width rule as the first, so both rows switch layout
            // together at 600 dp.
            if (configuration.screenWidthDp >= 600) {
                // Chain for centralized layout -- Cadena para una disposición centralizada
                createHorizontalChain(
                    serviceC, serviceD,
                    chainStyle = ChainStyle.Spread
                )
            }

            // Footer -- Pie de página
            Row(
                modifier = Modifier.constrainAs(footerRef) {
                    // The footer is placed under serviceC in the start column and stretched down
                    // to the bottom guideline, across the full width between the start and end
                    // guidelines.
                    top.linkTo(serviceC.bottom)
                    bottom.linkTo(bottomGuideline)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    height = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                footer()
            }
        }
    }
}
