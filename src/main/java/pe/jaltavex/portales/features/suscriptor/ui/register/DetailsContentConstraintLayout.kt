/*
 * Draws a parking location's detail sheet inside a Compose ConstraintLayout scope. It has three
 * blocks: a header row with the location's badge, name, address and close icon; a scrolling middle
 * column with availability, first tariff, first schedule, two navigation buttons and a payment
 * note; and a fixed-height footer strip. The class receives the layout's shared objects through
 * its constructor and is run by calling the instance as a composable function. Each call updates
 * contentTracker and compositionSource, resets the scope, declares the three constrained blocks,
 * and finally posts to the channel after composition so the channel's reader learns the content
 * was composed again. The header hangs from the top guideline, the footer sits on the parent's
 * bottom, and the middle column is stretched between them.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCircularProgressIndicator
import pe.jaltavex.portales.components.apparkaLabel02Style600
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.stationsMaps.ui.AddressStation
import pe.jaltavex.portales.features.stationsMaps.ui.ApparkaMapTitle
import pe.jaltavex.portales.features.stationsMaps.ui.ApparkaTypeLocation
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color14
import pe.jaltavex.portales.ui.theme.apparka_color15
import pe.jaltavex.portales.ui.theme.apparka_color16
import pe.jaltavex.portales.ui.theme.apparka_color17
import pe.jaltavex.portales.ui.theme.apparka_color7
import pe.jaltavex.portales.ui.theme.apparka_color8

/**
 * Carries two kinds of input. contentTracker, compositionSource, scope and channel are the
 * layout's own objects, touched in a fixed order by invoke. location, onClose, isLoading and
 * openDialogDelegate decide what is drawn and what taps do.
 */
private class DetailsContentConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val location: ParkingModel,
    private val onClose: () -> Unit,
    private val isLoading: Boolean,
    private val openDialogDelegate: MutableState<Boolean>
) {
    /**
     * Must run inside a composition. The order matters: mark the state, reset the scope, declare
     * the constraints, and only then signal through SideEffect once composition is applied.
     */
    @Composable
    operator fun invoke() {
        // Writing this state during every run records that the content block was executed, so
        // anything reading contentTracker observes each new pass.
        contentTracker.value = Unit
        // Only an unset value is changed to Content; any value already stored there is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and guidelines created by the previous pass, so the guideline calls and
        // createRefs below produce the same ids on every recomposition instead of adding new ones
        // each time.
        scope.reset()
        with(scope) {
            // Three guidelines at zero offset from the parent's top, start and end; each block
            // attaches to them with its own margins.
            val topStartParent = createGuidelineFromTop(0.dp)
            val startParent = createGuidelineFromStart(0.dp)
            val endParent = createGuidelineFromEnd(0.dp)
            // Exactly three refs are destructured: the header row, the scrolling detail column and
            // the footer row.
            val (rowType, columnDetail, rowFooter) = createRefs()

            // Header row. Its constraint lambda is remembered with the three guidelines as keys,
            // so constrainAs receives the same block until one of them changes.
            Row(
                modifier = Modifier
                    .constrainAs(rowType, remember<ConstrainScope.() -> Unit>(topStartParent, startParent, endParent) {
                        {
                            centerHorizontallyTo(parent)
                            // The top is linked to the top guideline with a margin of -20 dp, and
                            // both sides are inset 30 dp. fillToConstraints then makes the width
                            // span exactly the space between those two insets.
                            top.linkTo(topStartParent, (-20).dp)
                            start.linkTo(startParent, 30.dp)
                            end.linkTo(endParent, 30.dp)
                            width = Dimension.fillToConstraints
                        }
                    })
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Circular 60 dp badge. The when has no else branch: the first check that is true
                // picks the drawable, and if none of the three checks is true the circle is drawn
                // with no image inside.
                Surface(modifier = Modifier.size(60.dp), shape = CircleShape, content = {
                    when {
                        location.isPortalesParking() -> {
                            Image(
                                modifier = Modifier
                                    .height(60.dp)
                                    .width(60.dp)
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                painter = painterResource(id = R.drawable.ic_apparka_parking_square),
                                contentDescription = stringResource(id = R.string.image_default_content_description),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                        location.isEspingoParking() -> {
                            Image(
                                modifier = Modifier
                                    .height(60.dp)
                                    .width(60.dp)
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                painter = painterResource(id = R.drawable.ic_espingo_parking_square),
                                contentDescription = stringResource(id = R.string.image_default_content_description),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                        location.isCloudParking() -> {
                            Image(
                                modifier = Modifier
                                    .height(60.dp)
                                    .width(60.dp)
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                painter = painterResource(id = R.drawable.ic_cloud_parking_square),
                                contentDescription = stringResource(id = R.string.image_default_content_description),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                })
                // weight(1f) gives this column all width left after the fixed 60 dp badge and the
                // 30 dp close icon, with a 10 dp gap from the badge.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ApparkaMapTitle(Modifier, location.name)
                    AddressStation(location)
                }
                // Close icon with no content description. remember(onClose) rebuilds the click
                // lambda only when a different onClose is passed in.
                Image(
                    painter = painterResource(id = R.drawable.icons_round_close),
                    contentDescription = null,
                    modifier = Modifier
                        .height(30.dp)
                        .width(30.dp)
                        .clickable(onClick = remember(onClose) {
                            {
                                onClose()
                            }
                        }),
                    contentScale = ContentScale.FillBounds
                )
            }
            // Detail column. Its top links to the header's bottom plus 20 dp and its bottom to the
            // footer's top, and fillToConstraints on both axes sizes it to that gap. Its content
            // scrolls vertically inside that height.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .constrainAs(columnDetail,
                        remember<ConstrainScope.() -> Unit>(rowType, startParent, endParent, rowFooter) {
                            {
                                top.linkTo(rowType.bottom, 20.dp)
                                start.linkTo(startParent, 30.dp)
                                end.linkTo(endParent, 30.dp)
                                bottom.linkTo(rowFooter.top)
                                width = Dimension.fillToConstraints
                                height = Dimension.fillToConstraints
                            }
                        }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .background(apparka_color14),
                )
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icons_parking),
                        contentDescription = stringResource(id = R.string.image_default_content_description)
                    )
                    // While isLoading is true, a 20 dp spinner replaces the availability text.
                    // Once it is false, disponibilidad is turned into text with toString and
                    // filled into the string resource's format argument.
                    if (isLoading) {
                        ApparkaCircularProgressIndicator(
                            modifier = Modifier
                                .padding(start = 11.dp)
                                .size(20.dp)
                        )
                    } else {
                        Text(
                            text = stringResource(
                                id = R.string.maps_screen_details_content_label07,
                                location.disponibilidad.toString()
                            ),
                            modifier = Modifier.padding(start = 11.dp),
                            style = apparkaLabel04Style400.copy(
                                lineHeight = 18.sp
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
                // The tariff rows are drawn only for a non-empty list, which also keeps the [0]
                // index below from failing on an empty one. Only the first tariff is shown.
                if (location.tarifas.isNotEmpty()) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.icons_bill),
                            contentDescription = stringResource(id = R.string.image_default_content_description),
                            modifier = Modifier.padding(end = 11.dp)
                        )
                        Text(text = location.tarifas[0])
                        Spacer(modifier = Modifier.width(5.dp))
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Indents the link by 35 dp so it does not start at the same edge as the
                        // tariff icon above.
                        Spacer(modifier = Modifier.width(35.dp))
                        Text(text = stringResource(id = R.string.maps_screen_details_content_label17),
                            modifier = Modifier.clickable(onClick = remember {
                                {
                                    // Each tap flips the shared flag, so two taps bring it back to
                                    // its starting value; whatever reads openDialogDelegate reacts
                                    // to the change.
                                    openDialogDelegate.value = !openDialogDelegate.value
                                }
                            }),
                            style = apparkaLabel04Style400.copy(color = apparka_color7, fontWeight = FontWeight.Bold))
                    }
                }
                // This spacer sits outside the tariff check, so it is drawn even when no tariffs
                // are shown.
                Spacer(modifier = Modifier.height(15.dp))
                // Same guard as the tariffs: nothing is drawn for an empty list, and only the
                // first schedule entry appears.
                if (location.horarios.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.icons_timer),
                            contentDescription = stringResource(id = R.string.image_default_content_description)
                        )
                        Text(
                            text = location.horarios[0],
                            modifier = Modifier.padding(start = 11.dp),
                            style = apparkaLabel04Style400
                        )
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // Heading above the two navigation buttons; its line height goes through
                // getNonScaledSp.
                Text(
                    text = stringResource(id = R.string.maps_screen_details_content_label05),
                    style = apparkaLabel02Style600.copy(lineHeight = getNonScaledSp(18.sp))
                )
                // The context is read here, during composition, because the click lambdas below
                // run outside composition and cannot read LocalContext themselves.
                val context = LocalContext.current
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each button takes weight 0.5, so the two split the row evenly, with 2 dp
                    // padding on their facing sides.
                    ApparkaButton(
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(end = 2.dp),
                        text = stringResource(id = R.string.maps_screen_details_content_label03),
                        onClick = {
                            try {
                                // Navigation target by coordinates: latitude and longitude are
                                // placed in their text form, joined by a comma. For example,
                                // -12.05 and -77.04 give "google.navigation:q=-12.05,-77.04".
                                val gmmIntentUri = Uri.parse("google.navigation:q=${location.latitud},${location.longitud}")
                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                // setPackage restricts the intent to the app with that package id.
                                // If no activity can handle it, startActivity throws
                                // ActivityNotFoundException, which the catch only logs, so the tap
                                // does nothing visible.
                                mapIntent.setPackage("com.google.android.apps.maps")
                                context.startActivity(mapIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        },
                        textColor = Color.White,
                        backgroundColor = apparka_color10,
                        fontSize = 14.sp
                    )
                    // Second button: navigates by name and address text instead of coordinates,
                    // with the same package restriction and the same catch-and-log handling.
                    ApparkaButton(
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(start = 2.dp),
                        text = stringResource(id = R.string.maps_screen_details_content_label04),
                        onClick = {
                            try {
                                // Navigation target by text. The name and address, joined by a
                                // space, are percent-encoded. For example, name "Plaza Sur" and
                                // address "Av 1" give "google.navigation:q=Plaza%20Sur%20Av%201".
                                val gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode("${location.name} ${location.direccion}"))
                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                mapIntent.setPackage("com.google.android.apps.maps")
                                context.startActivity(mapIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        },
                        textColor = Color.White,
                        backgroundColor = apparka_color10,
                        fontSize = 14.sp
                    )
                }
                Spacer(modifier = Modifier.height(5.dp))
                // Only flagPagar equal to 1 selects label08 in color8 with an 18 sp line height.
                // Every other value, including 0 or any unexpected number, falls to label09 in
                // color17 with a 14 sp line height.
                if (location.flagPagar == 1) {
                    Text(
                        text = stringResource(id = R.string.maps_screen_details_content_label08),
                        modifier = Modifier.padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
                        textAlign = TextAlign.Center,
                        style = apparkaLabel04Style400.copy(color = apparka_color8, lineHeight = getNonScaledSp(18.sp))
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.maps_screen_details_content_label09),
                        modifier = Modifier.padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
                        textAlign = TextAlign.Center,
                        style = apparkaLabel04Style400.copy(color = apparka_color17, lineHeight = getNonScaledSp(14.sp))
                    )
                }
            }

            // Footer strip, 37 dp tall, pinned to the parent's bottom and stretched edge to edge
            // by the zero guidelines and fillToConstraints. Its background is color16 when
            // isPortalesParking is true and color15 otherwise.
            Row(
                modifier = Modifier
                    .height(37.dp)
                    .background(if (location.isPortalesParking()) apparka_color16 else apparka_color15)
                    .constrainAs(rowFooter,
                        remember<ConstrainScope.() -> Unit>(startParent, endParent) {
                            {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(startParent)
                                end.linkTo(endParent)
                                width = Dimension.fillToConstraints
                            }
                        }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same isPortalesParking check chooses label11 over label10 for this title
                // and, below, label02 over label01 for the italic text. The footer's color and
                // both strings therefore switch together.
                ApparkaTypeLocation(
                    title = if (location.isPortalesParking()) {
                        stringResource(id = R.string.maps_screen_details_content_label11)
                    } else {
                        stringResource(id = R.string.maps_screen_details_content_label10)
                    },
                    color = Color.White,
                    imageId = R.drawable.icons_ellipse_white,
                )
                val text = if (location.isPortalesParking()) {
                    stringResource(id = R.string.maps_screen_details_content_label02)
                } else {
                    stringResource(id = R.string.maps_screen_details_content_label01)
                }
                Text(text = text, modifier = Modifier.padding(start = 5.dp),
                    textAlign = TextAlign.Center,
                    style = apparkaLabel04Style400.copy(
                        color = Color.White,
                        fontStyle = FontStyle.Italic,
                        lineHeight = getNonScaledSp(18.sp)
                    )
                )
            }
        }

        // Runs after each composition that is applied. remember(scope, channel) keeps one lambda
        // per pair of these objects. trySend does not suspend and its result is discarded, so if
        // the channel cannot accept the value at that moment, the signal is dropped without error.
        SideEffect(remember(scope, channel) {
            {
                channel.trySend(Unit).isSuccess
            }
        })
    }
}
