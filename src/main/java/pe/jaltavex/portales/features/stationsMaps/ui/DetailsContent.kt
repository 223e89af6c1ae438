/*
 * Renders the detail panel for one parking location: a header with picture, name, address and a
 * close icon, a scrollable body with availability, first tariff, first schedule, navigation
 * buttons and a payment note, and a coloured footer that marks the location type. A single
 * ParkingModel feeds every part, isLoading only swaps the availability text for a spinner, and
 * onClose is called only from the header's close icon. One remembered flag, openDialog, links the
 * tariff link in the body to a dialog that shows location.tarifaImagen loaded with Coil. A
 * ConstraintLayout pins the header to the top and the footer to the bottom, and the body fills the
 * space between them.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaCircularProgressIndicator
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaLabel04Style400
import pe.jaltavex.portales.components.ApparkaLabel02Style600
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.ui.theme.apparka_color7
import pe.jaltavex.portales.ui.theme.apparka_color8
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color13
import pe.jaltavex.portales.ui.theme.apparka_color14
import pe.jaltavex.portales.ui.theme.apparka_color15
import pe.jaltavex.portales.ui.theme.apparka_color16
import pe.jaltavex.portales.ui.theme.apparka_color17

/**
 * The Material3 AlertDialog overload that takes a content lambda is marked experimental, so the
 * opt-in covers it. With every default, the panel shows an empty ParkingModel and a spinner in
 * place of the availability text, and the close icon does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailsContent(
    location: ParkingModel = ParkingModel(),
    isLoading: Boolean = true,
    onClose: () -> Unit = {},
) {
    // Outer column that fills the available space with the panel background; it holds the dialog,
    // which shows only while open, and the ConstraintLayout that draws everything else.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(0.dp, 0.dp, 0.dp, 0.dp)
            .background(color = apparka_color13),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered, not a plain var, so the dialog stays open across recompositions; it is set
        // only by the tariff link and cleared by the dialog's dismiss request or by a tap on the
        // image area.
        var openDialog by remember { mutableStateOf(false) }

        if (openDialog) {
            // Only composed while openDialog is true, so Coil starts loading the tariff image only
            // after the user asks for it.
            AlertDialog(
                onDismissRequest = { openDialog = false },
            ) {
                // The whole dialog area is clickable, so a tap anywhere on the picture or its
                // margin closes it; a null indication with its own interaction source means no
                // ripple is drawn.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { openDialog = false }, // click para cerrar
                    contentAlignment = Alignment.Center
                ) {
                    // Coil is asked to fit the decode inside 1440 by 2880 while keeping the aspect
                    // ratio. For a 4000 by 2000 image the width limits it, since 1440/4000 = 0.36,
                    // which gives about 1440 by 720. ContentScale.Fit then scales that result into
                    // the dialog without cropping.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(location.tarifaImagen) // tu imagen original
                                .scale(Scale.FIT) // mantiene aspecto
                                .size(1440, 2880) // tamaño alto para nitidez
                                .crossfade(true)
                                .build()
                        ),
                        contentDescription = stringResource(R.string.image_default_content_description),
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

        // Three zones are linked by constraints instead of a plain Column, so the footer stays on
        // the bottom edge and the body can take only the height left between header and footer.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val topGuideLine = createGuidelineFromTop(0.dp)
            val startGuideLine = createGuidelineFromStart(0.dp)
            val endGuideLine = createGuidelineFromEnd(0.dp)
            // header, content and footer are the only references; content's top and bottom link to
            // the other two, so all three must be constrained for the body height to resolve.
            val (header, content, footer) = createRefs()
            Row(
                modifier = Modifier
                    .constrainAs(header) {
                        top.linkTo(topGuideLine)
                        start.linkTo(startGuideLine)
                        end.linkTo(endGuideLine)
                    }
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                Surface(
                    modifier = Modifier.size(60.dp),
                    shape = CircleShape, // Forma circular
                ) {
                    // DetailsContentParkingImage(location) is called first and its result is then
                    // invoked, so the circular 60dp Surface holds whatever that result draws.
                    DetailsContentParkingImage(
                        location = location,
                    )()
                }

                // weight(1f) lets the title and address take all width left after the 60dp picture
                // and the 30dp close icon, so a long name wraps instead of pushing the icon off
                // the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                ) {
                    ApparkaMapTitle(
                        modifier = Modifier,
                        title = location.name,
                    )
                    AddressStation(item = location)
                }

                // The only place onClose is triggered; the icon is a fixed 30 by 30 and is
                // stretched to that box.
                Image(
                    painter = painterResource(id = R.drawable.icons_round_close),
                    contentDescription = null,
                    modifier = Modifier
                        .height(30.dp)
                        .width(30.dp)
                        .clickable { onClose() },
                    contentScale = ContentScale.FillBounds,
                )
            }
            // verticalScroll is applied before constrainAs, and the height comes from
            // fillToConstraints, so the body scrolls inside the space between header and footer
            // instead of growing past them.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .constrainAs(content) {
                        top.linkTo(header.bottom)
                        start.linkTo(startGuideLine)
                        end.linkTo(endGuideLine)
                        bottom.linkTo(footer.top)
                        // fillToConstraints makes the height equal the distance from header.bottom
                        // to footer.top.
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .background(color = apparka_color14),
                )
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icons_parking),
                        contentDescription = stringResource(id = R.string.image_default_content_description),
                    )
                    // While loading, a 20dp spinner takes the place of the availability text at
                    // the same start padding, so the parking icon does not move when the data
                    // arrives.
                    if (isLoading) {
                        ApparkaCircularProgressIndicator(
                            modifier = Modifier
                                .padding(
                                    start = 11.dp,
                                )
                                .size(20.dp),
                        )
                    } else {
                        // disponibilidad is turned into a string and passed as the format argument
                        // of the label resource.
                        Text(
                            text = stringResource(R.string.maps_screen_details_content_label07, location.disponibilidad.toString()),
                            modifier = Modifier
                                .padding(
                                    start = 11.dp,
                                ),
                            style = ApparkaLabel04Style400.copy(
                                lineHeight = 18.sp,
                            ),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
                // Both the tariff row and the link that opens the tariff image appear only when
                // tarifas has at least one entry; with an empty list the image dialog cannot be
                // reached.
                if (location.tarifas.isNotEmpty()) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.icons_bill),
                            contentDescription = stringResource(id = R.string.image_default_content_description),
                            modifier = Modifier.padding(end = 11.dp),
                        )
                        // Only the first tariff is shown; the isNotEmpty check above keeps index 0
                        // in range.
                        Text(text = location.tarifas[0])
                        Spacer(modifier = Modifier.width(5.dp))
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Spacer(modifier = Modifier.width(35.dp)) // alinea con el texto de la fila anterior
                        // Tapping this text is the only thing that opens the tariff image dialog.
                        Text(
                            text = stringResource(R.string.maps_screen_details_content_label17),
                            modifier = Modifier.clickable {
                                openDialog = true
                            },
                            style = ApparkaLabel04Style400.copy(
                                color = apparka_color7,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
                // Like the tariffs, the schedule row shows only when horarios is non-empty and
                // uses only its first entry.
                if (location.horarios.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.icons_timer),
                            contentDescription = stringResource(id = R.string.image_default_content_description),
                        )
                        Text(
                            text = location.horarios[0],
                            modifier = Modifier
                                .padding(
                                    start = 11.dp
                                ),
                            style = ApparkaLabel04Style400,
                        )
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.maps_screen_details_content_label05),
                    modifier = Modifier,
                    style = ApparkaLabel02Style600.copy(
                        lineHeight = 18.sp.nonScaledSp,
                    ),
                )
                // The context is read here in composable scope because the click handlers built
                // below are not composable and cannot read LocalContext themselves.
                val context = LocalContext.current
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The two buttons take half the row each, with 2dp of padding on their inner
                    // sides. DetailsContentGoogleMapsNavigation is called during composition with
                    // context and location, and its result is the click handler.
                    ApparkaButton(
                        modifier = Modifier.weight(0.5f).padding(end = 2.dp),
                        text = stringResource(R.string.maps_screen_details_content_label03),
                        onClick = DetailsContentGoogleMapsNavigation(context, location),
                        textColor = Color.White,
                        backgroundColor = apparka_color10,
                        fontSize = 14.sp,
                    )
                    // Mirror of the previous button; DetailsContentWazeNavigation likewise returns
                    // the handler for this button.
                    ApparkaButton(
                        modifier = Modifier.weight(0.5f).padding(start = 2.dp),
                        text = stringResource(R.string.maps_screen_details_content_label04),
                        onClick = DetailsContentWazeNavigation(context, location),
                        textColor = Color.White,
                        backgroundColor = apparka_color10,
                        fontSize = 14.sp,
                    )
                }
                Spacer(modifier = Modifier.height(5.dp))
                // Only flagPagar equal to 1 shows the first note in apparka_color8; every other
                // value, 0 included, shows the other note in apparka_color17 with a smaller line
                // height.
                if (location.flagPagar == 1) {
                    Text(
                        text = stringResource(R.string.maps_screen_details_content_label08),
                        modifier = Modifier.padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
                        textAlign = TextAlign.Center,
                        style = ApparkaLabel04Style400.copy(
                            color = apparka_color8,
                            lineHeight = 18.sp.nonScaledSp,
                        ),
                    )
                } else {
                    Text(
                        text = stringResource(R.string.maps_screen_details_content_label09),
                        modifier = Modifier.padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
                        textAlign = TextAlign.Center,
                        style = ApparkaLabel04Style400.copy(
                            color = apparka_color17,
                            lineHeight = 14.sp.nonScaledSp,
                        ),
                    )
                }
            }
            // Fixed 37dp strip pinned to the parent bottom and stretched between the side
            // guidelines. Its background, label and text all branch on the same isPortalesParking
            // flag, so the three always agree on the location type.
            Row(
                modifier = Modifier
                    .height(37.dp)
                    .background(
                        color = if (location.isPortalesParking) apparka_color16 else apparka_color15,
                    )
                    .constrainAs(footer) {
                        start.linkTo(startGuideLine)
                        end.linkTo(endGuideLine)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // Arguments are passed by position: the type label, white text colour and the
                // white ellipse drawable, which are all picked by isPortalesParking.
                ApparkaTypeLocation(
                    if (location.isPortalesParking) stringResource(R.string.maps_screen_details_content_label11) else stringResource(R.string.maps_screen_details_content_label10),
                    Color.White,
                    R.drawable.icons_ellipse_white,
                )
                Text(
                    text = if (location.isPortalesParking) stringResource(R.string.maps_screen_details_content_label02) else stringResource(R.string.maps_screen_details_content_label01),
                    modifier = Modifier.padding(start = 5.dp),
                    style = ApparkaLabel04Style400.copy(
                        color = Color.White,
                        fontStyle = FontStyle.Italic,
                        lineHeight = 18.sp.nonScaledSp,
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
