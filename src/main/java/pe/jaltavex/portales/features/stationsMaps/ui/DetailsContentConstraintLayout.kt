/*
 * Draws the details card for one ParkingModel inside a ConstraintLayout whose internal state is
 * handed in by the caller. The invoke operator marks the content as composed, resets the layout
 * scope, then creates guidelines and refs and constrains a header row, a scrolling body column and
 * a footer row to them. The location fields and isLoading decide what is shown. Taps leave through
 * onClose, openDialogDelegate and the navigation actions built from the current Context. After
 * composing, a SideEffect passes the scope and the start, end and channel holders to
 * DetailsContentConstraintSetUpdater. The file-level suppressions turn off the compiler's
 * invisible-member, invisible-reference and exposed-parameter-type diagnostics for the whole file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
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
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCircularProgressIndicator
import pe.jaltavex.portales.components.getApparkaLabel02Style600
import pe.jaltavex.portales.components.getApparkaLabel04Style400
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color14
import pe.jaltavex.portales.ui.theme.apparka_color15
import pe.jaltavex.portales.ui.theme.apparka_color16
import pe.jaltavex.portales.ui.theme.apparka_color17
import pe.jaltavex.portales.ui.theme.apparka_color7
import pe.jaltavex.portales.ui.theme.apparka_color8

/**
 * Holds two kinds of state. contentTracker, compositionSource, scope, channel, start and end are
 * layout state shared with whoever created the ConstraintLayout, so writes made here are seen
 * there. location, isLoading, onClose and openDialogDelegate drive what the card shows and what
 * its taps do.
 */
class DetailsContentConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val location: ParkingModel,
    private val dirty: Int,
    private val onClose: () -> Unit,
    private val isLoading: Boolean,
    private val openDialogDelegate: MutableState<Boolean>,
) {

    /**
     * Called as instance() from composition. Each recomposition repeats the same steps in the same
     * order: mark the content, reset the scope, create the refs, constrain the children, and
     * finally schedule the side effect.
     */
    @Composable
    operator fun invoke() {
        // Signals the ConstraintLayout that its content has been (re)composed
        contentTracker.value = Unit
        // The source is only moved from Unknown to Content, so a source already recorded as
        // something else is kept rather than overwritten on every recomposition.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope before any guideline or ref is created, so the helpers and refs below
        // start from a fresh scope on every composition instead of piling up on the ones made by
        // the previous pass.
        scope.reset()
        // All three guidelines use a zero offset, so they sit exactly on the parent's top, start
        // and end edges and serve as anchors for the constraint objects below.
        val guideTop = scope.createGuidelineFromTop(0.dp)
        val guideStart = scope.createGuidelineFromStart(0.dp)
        val guideEnd = scope.createGuidelineFromEnd(0.dp)
        // The destructured refs arrive in order: header, scrolling body, footer. The body's
        // constraints refer to both the header and the footer refs.
        val (info, contentContainer, footer) = scope.createRefs()
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = with(scope) {
                // The header is pinned to the top guideline and spans between the start and end
                // guidelines.
                Modifier.constrainAs(info, DetailsContentTopGuideConstraints(guideTop, guideStart, guideEnd))
            }
                .fillMaxWidth(),
        ) {
            // Surface clips its content to CircleShape, so the parking image is shown as a 60dp
            // circle whatever the image's own shape.
            Surface(
                modifier = Modifier.size(60.dp),
                content = {
                    DetailsContentParkingImage(location = location)()
                },
                shape = CircleShape,
            )
            // weight(1f) gives the title and address whatever width is left after the 60dp image
            // and the 30dp close icon. A long name therefore wraps instead of pushing the close
            // icon out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp)
            ) {
                ApparkaMapTitle(Modifier, title = location.name)
                AddressStation(location)
            }
            // The 30dp close icon is the only way out of the card in this file. A tap calls
            // onClose, and the icon has no content description.
            Image(
                painter = painterResource(id = R.drawable.icons_round_close),
                contentDescription = null,
                modifier = Modifier
                    .height(30.dp)
                    .width(30.dp)
                    .clickable{onClose() },
                contentScale = ContentScale.FillBounds
            )
        }

        Column(
            modifier = with(scope) {
                // verticalScroll is applied before constrainAs, so the body scrolls inside the
                // space the constraints give it, between the header and the footer.
                Modifier
                    .verticalScroll(rememberScrollState())
                    .constrainAs(
                        contentContainer,
                        DetailsContentBodyConstraints(info, guideStart, guideEnd, footer)
                    )
            }
        ) {
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .background(
                        color = apparka_color14
                    )
            )
            // The body uses 15dp spacers between sections. When tarifas is empty, the spacers here
            // and after the tariff block sit back to back, giving a 30dp gap before the schedule.
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icons_parking),
                    contentDescription = stringResource(R.string.image_default_content_description)
                )
                // While isLoading is true, a 20dp spinner takes the place of the availability
                // text, with the same 11dp start padding, so the row keeps its position.
                if (isLoading) {
                    ApparkaCircularProgressIndicator(
                        modifier = Modifier
                            .padding(start = 11.dp)
                            .size(20.dp)
                    )
                } else {
                    // disponibilidad is turned into a string and formatted into label07. The
                    // numeric value is never formatted here, only converted with toString.
                    Text(
                        modifier = Modifier.padding(start = 11.dp),
                        text = stringResource(
                            id = R.string.maps_screen_details_content_label07,
                            location.disponibilidad.toString()
                        ),
                        style = getApparkaLabel04Style400().copy(lineHeight = 18.sp),

                        )
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            // The isNotEmpty guard is what keeps tarifas[0] from throwing. Only the first tariff
            // is shown, whatever the list's length.
            if (location.tarifas.isNotEmpty()) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icons_bill),
                        contentDescription = stringResource(R.string.image_default_content_description),
                        modifier = Modifier.padding(end = 11.dp)
                    )

                    Text(
                        text = location.tarifas[0]
                    )
                    Spacer(modifier = Modifier.width(5.dp))

                }
                // This spacer and the dialog label row exist only when there is at least one
                // tariff, so the dialog cannot be opened for a parking without tariffs.
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                ) {
                    // The 35dp spacer indents the clickable label so it lines up under the tariff
                    // text next to the bill icon above.
                    Spacer(modifier = Modifier.width(35.dp))
                    // Tapping the label opens the tariff dialog through openDialogDelegate.
                    Text(
                        modifier = Modifier.clickable(onClick = DetailsContentOpenDialogAction(openDialogDelegate)),
                        text = stringResource(R.string.maps_screen_details_content_label17),
                        style = getApparkaLabel04Style400().copy(
                            color = apparka_color7,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            // Same guard as for tariffs: only the first entry of horarios is shown, and only when
            // the list has at least one entry.
            if (location.horarios.isNotEmpty()) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icons_timer),
                        contentDescription = stringResource(R.string.image_default_content_description)
                    )
                    Text(
                        modifier = Modifier.padding(start = 11.dp),
                        text = location.horarios[0],
                        style = getApparkaLabel04Style400()
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.maps_screen_details_content_label05),
                style =
                getApparkaLabel02Style600().copy(lineHeight = 18.sp.getNonScaledSp())
            )
            // Read during composition because the Google Maps and Waze actions below take the
            // Context and are passed as onClick.
            val context = LocalContext.current
            // Both buttons below share one Row. Each has weight .5f, so they split the width
            // equally, and their 2dp end and start paddings leave a 4dp gap between them.
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The onClick value is a DetailsContentGoogleMapsNavigation built from the Context
                // read above and the location. It is passed itself as the click action.
                ApparkaButton(
                    modifier = Modifier
                        .weight(.5f)
                        .padding(end = 2.dp),
                    text = stringResource(R.string.maps_screen_details_content_label03),
                    onClick =
                    DetailsContentGoogleMapsNavigation(
                        context, location
                    ),
                    textColor = Color.White,
                    backgroundColor = apparka_color10,
                    fontSize = 14.sp

                )
                // Mirrors the Google Maps button, but with label04 and a
                // DetailsContentWazeNavigation action.
                ApparkaButton(
                    modifier = Modifier
                        .weight(.5f)
                        .padding(start = 2.dp),
                    text = stringResource(R.string.maps_screen_details_content_label04),
                    onClick =
                    DetailsContentWazeNavigation(
                        context, location
                    ),
                    textColor = Color.White,
                    backgroundColor = apparka_color10,
                    fontSize = 14.sp

                )
            }
            Spacer(modifier = Modifier.height(5.dp))
            // Only flagPagar equal to 1 selects label08 with color8 and an 18sp line height. Every
            // other value (0, 2 or any other) falls to label09 with color17 and a 14sp line
            // height.
            if (location.flagPagar == 1) {
                Text(
                    text = stringResource(R.string.maps_screen_details_content_label08),
                    modifier = Modifier.padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
                    textAlign = TextAlign.Center,
                    style = getApparkaLabel04Style400().copy(
                        color = apparka_color8,
                        lineHeight = 18.sp.getNonScaledSp()
                    ),
                )
            } else {
                Text(
                    text = stringResource(R.string.maps_screen_details_content_label09),
                    modifier = Modifier.padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
                    textAlign = TextAlign.Center,
                    style = getApparkaLabel04Style400().copy(
                        color = apparka_color17,
                        lineHeight = 14.sp.getNonScaledSp()
                    ),
                )
            }

        }
        // The footer is 37dp high and sits on the start and end guidelines via
        // DetailsContentBottomConstraints. The body is constrained against it, so the footer's
        // height shrinks the body's space.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = with(scope) {
                Modifier
                    .height(37.dp)
                    .background(
                        color = if (location.isPortalesParking) {
                            apparka_color16
                        } else {
                            apparka_color15
                        }
                    )
                    .constrainAs(footer, DetailsContentBottomConstraints(guideStart, guideEnd))
            }
        ) {
            ApparkaTypeLocation(
                title = if (location.isPortalesParking) {
                    stringResource(id = R.string.maps_screen_details_content_label11)
                } else {
                    stringResource(id = R.string.maps_screen_details_content_label10)
                },
                imageResourceId = R.drawable.icons_ellipse_white,
                color = Color.White,
            )
            Text(
                text = if (location.isPortalesParking) {
                    stringResource(id = R.string.maps_screen_details_content_label02)
                } else {
                    stringResource(id = R.string.maps_screen_details_content_label01)
                },
                modifier = Modifier.padding(start = 5.dp),
                textAlign = TextAlign.Center,
                style = getApparkaLabel04Style400().copy(
                    color = Color.White,
                    fontStyle = FontStyle.Italic,
                    lineHeight = 18.sp.getNonScaledSp()
                )
            )


        }

        // SideEffect runs the updater after each successful composition, so it sees the refs and
        // constrainAs calls made above in this pass. It receives the same scope, start, end and
        // channel objects the caller shares.
        SideEffect(DetailsContentConstraintSetUpdater(scope, start, end, channel))

    }
}
