/*
 * Shows the detail panel for one parking location held in a ParkingModel, laid out as a header, a
 * scrolling middle band and a fixed footer inside a ConstraintLayout. The header shows the name
 * and address, plus a close icon that reports back through onClose. The middle shows availability,
 * or a spinner while isLoading is true, then the first tariff, the first schedule and two buttons
 * that start navigation through OpenGoogleMapsAction and OpenWazeAction. A local openDialog flag
 * is set by the tariff link and cleared by dismissing or tapping, and it controls a full-screen
 * dialog that loads location.tarifaImagen with Coil. flagPagar and isPortalesParking switch
 * between alternate texts and colors.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCircularProgressIndicator
import pe.jaltavex.portales.components.getApparkaLabel02Style600
import pe.jaltavex.portales.components.getApparkaLabel04Style400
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
import pe.jaltavex.portales.ui.theme.apparka_color13
import pe.jaltavex.portales.ui.theme.apparka_color7
import pe.jaltavex.portales.ui.theme.apparka_color8

/**
 * Every parameter has a default, so the panel can be called with no arguments: an empty
 * ParkingModel, a spinner in place of availability, and a close tap that does nothing. The opt-in
 * is needed for the experimental Material3 API used by the AlertDialog overload below, which takes
 * only a content lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailsContent( location : ParkingModel = ParkingModel(),isLoading:Boolean = true,onClose: () -> Unit = { }) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(0.dp)
            .background(apparka_color13),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){

        // Kept with remember rather than rememberSaveable, so the flag survives recomposition but
        // resets to false when the activity is recreated. The tariff link sets it and the dialog
        // clears it.
        var openDialog by remember { mutableStateOf(false) }
        if (openDialog) {
            // A dismiss request from the dialog and a tap anywhere on the image box both clear the
            // flag. The box uses its own remembered interaction source with a null indication, so
            // that tap draws no ripple.
            AlertDialog(onDismissRequest = {
                openDialog = false },
                content = {
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { openDialog = false }
                            ),
                        contentAlignment = Alignment.Center) {
                            val context = LocalContext.current
                            // Coil loads tarifaImagen at a requested size of 1440 by 2880 and
                            // crossfades it in. ContentScale.Fit then keeps the aspect ratio
                            // inside the full-screen box, so a square image on a portrait screen
                            // fills the width and leaves empty bands above and below it.
                            val painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(context).data(
                                    location.tarifaImagen
                                ).size(1440, 2880)
                                    .crossfade(true)
                                    .build()
                            )
                            Image(
                                modifier = Modifier.fillMaxSize(),
                                painter = painter,
                                contentDescription = stringResource(R.string.image_default_content_description),
                                contentScale = ContentScale.Fit
                            )
                        }
            })

        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // All three guidelines have a zero offset, so they sit on the parent's edges. They
            // serve only as anchors for the start, end and top links of the header, content and
            // footer.
            val guidelineTop = createGuidelineFromTop(0.dp)
            val guidelineStart = createGuidelineFromStart(0.dp)
            val guidelineEnd = createGuidelineFromEnd(0.dp)
            // The header is pinned to the top and the footer to the bottom. The content takes
            // whatever height is left between them.
            val (header, content, footer) = createRefs()
            Row(modifier = Modifier
                .constrainAs(header) {
                    top.linkTo(guidelineTop)
                    start.linkTo(guidelineStart)
                    end.linkTo(guidelineEnd)
                }
                .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                // A decorative leading icon, clipped to a 60.dp circle by the Surface shape.
                Surface(modifier = Modifier
                    .size(60.dp), shape = CircleShape) {
                    Image(
                        painter = painterResource(R.drawable.icons_round_close),
                        contentDescription = stringResource(R.string.image_default_content_description),
                    )
                }
                // weight(1f) gives the title block all the width left after the 60.dp icon and the
                // 30.dp close icon. A long name or address therefore wraps instead of pushing the
                // close icon off the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ApparkaMapTitle(Modifier, location.name)
                    AddressStation(item = location)
                }
                // FillBounds stretches the icon to exactly 30 by 30 dp. Tapping it is how the
                // panel tells its caller to close.
                Image(
                    painter = painterResource(R.drawable.icons_round_close),
                    contentDescription = null,
                    modifier = Modifier
                        .height(30.dp)
                        .width(30.dp)
                        .clickable { onClose() },
                    contentScale = ContentScale.FillBounds
                )
            }
            // fillToConstraints makes the height run exactly from the header's bottom to the
            // footer's top. Scrolling therefore happens only inside that band, and the header and
            // footer stay in place.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .constrainAs(content) {
                        top.linkTo(header.bottom)
                        start.linkTo(guidelineStart)
                        end.linkTo(guidelineEnd)
                        bottom.linkTo(footer.top)
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ){
                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .background(apparka_color14),
                )
                Spacer(modifier = Modifier.height(15.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                    Image(
                        alignment = Alignment.Center,
                        painter = painterResource(R.drawable.icons_parking),
                        contentDescription = stringResource(R.string.image_default_content_description),
                    )

                    // While loading, a 20.dp spinner takes the place of the availability text.
                    // Afterwards disponibilidad is turned into a string and passed as the format
                    // argument of label07, so a value of 12 is inserted as "12".
                    if(isLoading){
                        ApparkaCircularProgressIndicator(modifier = Modifier.padding(start = 11.dp).size(20.dp))
                    }else {
                        Text(
                            text = stringResource(R.string.maps_screen_details_content_label07,
                                location.disponibilidad.toString()
                            ),
                            style = getApparkaLabel04Style400().copy(fontSize = 18.sp) ,
                            modifier = Modifier.padding(start = 11.dp)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
                // The whole tariff block, including the link that opens the image dialog, appears
                // only when tarifas has entries. This guard also keeps tarifas[0] from being read
                // on an empty list, and only that first entry is shown.
                if(location.tarifas.isNotEmpty()){
                    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                        Image(
                            alignment = Alignment.Center,
                            painter = painterResource(R.drawable.icons_bill),
                            contentDescription = stringResource(R.string.image_default_content_description),
                            modifier= Modifier.padding(end = 11.dp)
                        )
                        Text(text = location.tarifas[0])
                        Spacer(modifier = Modifier.width(5.dp))
                    }


                    Spacer(modifier = Modifier.height(15.dp))
                    Row(
                        modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                    ){
                        // Indents the link by 35.dp so it starts to the right of the row above
                        // rather than under the bill icon.
                        Spacer(modifier = Modifier.width(35.dp))
                        Text(
                            text = stringResource(R.string.maps_screen_details_content_label17),
                            style = getApparkaLabel04Style400().copy(
                                color = apparka_color7,
                                fontWeight = FontWeight.Bold
                            ),
                            modifier = Modifier.clickable {
                                // Setting the flag recomposes the Column, so the check on
                                // openDialog at the top now shows the dialog.
                                openDialog = true
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(15.dp))
                // Same guard as for tariffs: the row appears only when horarios is non-empty, and
                // only its first entry is shown.
                if(location.horarios.isNotEmpty()){
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                        Image(
                            painter = painterResource(R.drawable.icons_timer),
                            contentDescription = stringResource(R.string.image_default_content_description),
                        )
                        Text(text = location.horarios[0], style = getApparkaLabel04Style400() , modifier = Modifier.padding(start = 11.dp))
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.maps_screen_details_content_label05),
                    modifier = Modifier,
                    style = getApparkaLabel02Style600().copy(fontSize = getNonScaledSp(18.sp))
                )
                // The context is read here during composition, because the button click lambdas
                // run outside composition and cannot read LocalContext themselves.
                val context = LocalContext.current
                Spacer(modifier = Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                    // The two buttons take half the width each, and their 2.dp end and start
                    // paddings leave a 4.dp gap between them. Each click builds an action from the
                    // context and the location, and the trailing () invokes it at once.
                    ApparkaButton(
                        modifier = Modifier.weight(0.5f).padding(end=2.dp),
                        text = stringResource(id = R.string.maps_screen_details_content_label03),
                        onClick = {
                            OpenGoogleMapsAction(context, location)()
                        },
                        backgroundColor = Color.White,
                        contentColor = apparka_color10,
                        textSize = 14.sp,
                    )
                    ApparkaButton(
                        modifier = Modifier.weight(0.5f).padding(start=2.dp),
                        text = stringResource(id = R.string.maps_screen_details_content_label04),
                        onClick = {
                            OpenWazeAction(context, location)()
                        },
                        backgroundColor = Color.White,
                        contentColor = apparka_color10,
                        textSize = 14.sp,
                    )
                }
                Spacer(modifier = Modifier.height(5.dp))
                // Only a flagPagar of exactly 1 selects label08 at 18sp in apparka_color8. Any
                // other value, such as 0 or 2, falls through to label09 at 14sp in
                // apparka_color17.
                if(location.flagPagar == 1){
                    Text(
                        text = stringResource(id = R.string.maps_screen_details_content_label08),
                        style = getApparkaLabel04Style400().copy(color = apparka_color8,fontSize = getNonScaledSp(18.sp) ),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(start = 5.dp,end = 5.dp,bottom = 5.dp)
                    )
                }else{
                    Text(
                        text = stringResource(id = R.string.maps_screen_details_content_label09),
                        style = getApparkaLabel04Style400().copy(color = apparka_color17,fontSize = getNonScaledSp(14.sp) ),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(start = 5.dp,end = 5.dp,bottom = 5.dp)
                    )
                }
            }
            // Fixed 37.dp footer pinned to the parent's bottom. isPortalesParking picks its
            // background, its label and its caption, so all three change together.
            Row(
                modifier = Modifier
                    .height(37.dp)
                    .background(if (location.isPortalesParking) apparka_color16 else apparka_color15)
                    .constrainAs(footer) {
                        // The footer's width comes from its start and end links. It has no top
                        // link, so it keeps its fixed height on the parent's bottom edge, and the
                        // content's bottom link to footer.top is what ends the scroll area above
                        // it.
                        start.linkTo(guidelineStart)
                        end.linkTo(guidelineEnd)
                        bottom.linkTo(parent.bottom)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The type label is drawn in white with a white ellipse icon so it stands out on
                // either footer background.
                ApparkaTypeLocation(
                    title = if (location.isPortalesParking)
                        stringResource(R.string.maps_screen_details_content_label11)
                    else
                        stringResource(R.string.maps_screen_details_content_label10),
                    color = Color.White,
                    imageResourceId = R.drawable.icons_ellipse_white
                )
                // The caption is italic, white and 5.dp to the right of the type label, using the
                // same 18sp size as the texts above.
                Text(
                    text = if (location.isPortalesParking)
                        stringResource(R.string.maps_screen_details_content_label02)
                    else
                        stringResource(R.string.maps_screen_details_content_label01),
                    style = getApparkaLabel04Style400().copy(
                        color = Color.White,
                        fontStyle = FontStyle.Italic,
                        fontSize = getNonScaledSp(18.sp)
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(start = 5.dp)
                )
            }
        }
    }
}
