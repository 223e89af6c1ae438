/*
 * Compose pieces for the stations map screen: a title, a search bar, and list rows for places and
 * stations, each row built from a ParkingModel. None of them keeps its own state. The search bar
 * shows only the addressFilter it is given and reports each edit or clear through onFilterChange,
 * so the caller must pass the new text back in or typing will show nothing. A station row puts an
 * ApparkaTypeLocation badge on the left and an AddressStation line under the name. Tapping either
 * kind of row sends the whole ParkingModel back through onItemClick.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButtonFlat
import pe.jaltavex.portales.components.ApparkaLabel03Style600
import pe.jaltavex.portales.components.ApparkaLabel03Style700
import pe.jaltavex.portales.components.ApparkaLabel04Style400
import pe.jaltavex.portales.components.ApparkaLabel04Style600
import pe.jaltavex.portales.components.ApparkaLabel04Style700
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.ui.theme.apparka_color14
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color5
import pe.jaltavex.portales.ui.theme.defaultFontFamily

/**
 * Crea un apparka map title.
 *
 * @param modifier Modificador
 * @param title Título
 */
@Composable
fun ApparkaMapTitle(modifier: Modifier = Modifier,title: String) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Narrow screens get the smaller size: a screenWidthDp of 280 or exactly 300 gives 18.sp,
    // while 320 gives 24.sp. The chosen size then goes through nonScaledSp, like every other size
    // in this file.
    val spSize = if (screenWidth <= 300) 18.sp else 24.sp
    Text(text = title,
        modifier = modifier.fillMaxWidth(),
        style= TextStyle(
            color = apparka_color2,
            fontSize = spSize.nonScaledSp,
            fontWeight = FontWeight.W700,
            fontFamily = defaultFontFamily,
            lineHeight = 22.sp.nonScaledSp
        )
    )
}

/**
 * Crea una barra de búsqueda de mapas.
 *
 * @param addressFilter Filtro
 * @param isVisible Mostrar u ocultar el botón de cancelar
 * @param onCancelClick funcion llamada al hacer click en cancelar
 * @param onFilterChange funcion llamada en cada cambio del filtro
 */
@Composable
fun ApparkaMapsSearchBar(addressFilter: String, isVisible: Boolean = false,onCancelClick:() -> Unit = {}, onFilterChange: (String) -> Unit) {
    // The text field has weight(1f), so it fills whatever width the cancel button leaves. While
    // the button is hidden, the field takes the whole row.
    Row {
        // The field is controlled: its text comes only from addressFilter. The onValueChange
        // wrapper is remembered with onFilterChange as its key, so it is rebuilt only when the
        // caller passes a different callback.
        OutlinedTextField(
            value = addressFilter,
            onValueChange = remember(onFilterChange) { { onFilterChange(it) } },
            modifier = Modifier
                .height(56.dp)
                .weight(1f),
            textStyle = ApparkaLabel03Style600.copy(lineHeight = 16.sp.nonScaledSp),
            placeholder = {
                Text(text = "Buscar")
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            },
            singleLine = true,
            maxLines = 1,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onDone = { }),
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.White,
                focusedPlaceholderColor = apparka_color5,
                unfocusedPlaceholderColor = apparka_color5,
                focusedPrefixColor = Color.Red,
                unfocusedBorderColor = Color.White,
                focusedBorderColor = Color.White,
                focusedLabelColor = apparka_color5,
                unfocusedLabelColor = apparka_color5,
            ),
            trailingIcon = {
                if (addressFilter.trim().isNotEmpty()) {
                    // The clear icon shows only when the trimmed text is non-empty, so a filter of
                    // only spaces shows no icon. Clearing sends "" through the same
                    // onFilterChange, so the caller treats it like any other edit.
                    val onClear = remember(onFilterChange) { { onFilterChange("") } }
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = "clear text",
                        modifier = Modifier.clickable(onClick = onClear)
                    )
                }
            })

        // The cancel button slides in and out with isVisible at a fixed 95.dp width, and the text
        // field resizes to match.
        AnimatedVisibility(visible = isVisible ) {
            // Like the field's callbacks, this wrapper is remembered with onCancelClick as its
            // key.
            val onClose = remember(onCancelClick) { { onCancelClick() } }
            ApparkaButtonFlat(
                modifier = Modifier
                    .width(95.dp),
                text = stringResource(id = R.string.basic_information_step1_label07),
                onClick = onClose
            )
        }
    }
}

/**
 * Crea un elemento de lugar de mapas.
 *
 * @param item Elemento de lugar
 * @param onItemClick acción al hacer clic
 */
@Composable
fun ApparkaPlaceItem(item:ParkingModel = ParkingModel(),onItemClick: (ParkingModel) -> Unit = { }) {
    // The padding comes before background and clickable in the modifier chain, so the 10.dp side
    // margins sit outside the white area and do not respond to taps.
    Row(
        modifier = Modifier
            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 6.dp)
            .fillMaxWidth()
            .background(color = Color.White)
            .clickable {
                // The row's own item goes to the callback unchanged, so the caller gets the same
                // model the row was drawn from.
                onItemClick(item)
            },
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.padding(top = 6.dp, end = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Every place row shows the same fixed search icon, whatever the item holds.
            Image(
                painter = painterResource(id = R.drawable.icons_search_places),
                contentDescription = stringResource(id = R.string.image_default_content_description)
            )
        }
        Column(modifier = Modifier.padding(start = 0.dp).fillMaxWidth().weight(1f)) {
            // Long addresses wrap to at most two lines and end in an ellipsis.
            Text(text = item.address, style = ApparkaLabel03Style700.copy(lineHeight = 18.sp.nonScaledSp), overflow = TextOverflow.Ellipsis, maxLines = 2)
            Spacer(modifier = Modifier.height(2.dp))
            // The subtitle comes from a fixed string resource, so it is the same for every place
            // row.
            Text(text = stringResource(id = R.string.maps_screen_details_content_label19),
                style = ApparkaLabel04Style400.copy(color = Color(0xFF000000), lineHeight = 17.sp.nonScaledSp))
        }
    }
}

/**
 * Crea un elemento de estación del mapa.
 *
 * @param item Elemento de estación
 * @param onItemClick acción al hacer clic
 */
@Composable
fun ApparkaStationItem(item:ParkingModel = ParkingModel(),onItemClick: (ParkingModel) -> Unit = { }) {
    // This row uses the same padding, background and click order as ApparkaPlaceItem, so the
    // margins again stay outside the tap area.
    Row(
        modifier = Modifier
        .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 6.dp)
        .fillMaxWidth()
        .background(color = Color.White)
        .clickable {
            onItemClick(item)
        },
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.padding(top = 6.dp, end = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The badge text depends only on isPortalesParking: label11 when it is true, label10
            // when it is false.
            ApparkaTypeLocation(
                title = if (item.isPortalesParking) {
                    stringResource(id = R.string.maps_screen_details_content_label11)
                } else {
                    stringResource(id = R.string.maps_screen_details_content_label10)
                }
            )
        }
        Column(modifier = Modifier.padding(start = 0.dp).fillMaxWidth().weight(1f)) {
            // The name is cut to one line, unlike the place row's two-line address.
            Text(text = item.name, style = ApparkaLabel03Style700.copy(lineHeight = 18.sp), overflow = TextOverflow.Ellipsis, maxLines = 1)
            AddressStation(item)
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center){
                Text(text = stringResource(id = R.string.maps_screen_details_content_label14),
                    style = ApparkaLabel03Style700.copy(lineHeight = 16.sp))
                // Only indicadorOcupacion values 0 and 1 give the green ball. Any other value,
                // such as 2 or -1, gives the red one.
                Image(
                    painter = painterResource(id = if (item.indicadorOcupacion == 0 || item.indicadorOcupacion == 1) R.drawable.icons_ball_green else R.drawable.icons_ball_red),
                    contentDescription = stringResource(id = R.string.image_default_content_description),
                    modifier = Modifier
                        .padding(start = 4.dp)
                )
            }
            // The extra label shows only when flagPagar is exactly 1. Values such as 0 or 2 hide
            // it.
            if(item.flagPagar == 1){
                Text(
                    text = stringResource(id = R.string.maps_screen_details_content_label15),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = ApparkaLabel04Style600.copy(
                        color = apparka_color2,
                        lineHeight = 16.sp.nonScaledSp
                    )
                )
            }
        }
        // The 28.dp marker stays at the row's end because the weighted Column before it takes the
        // remaining width.
        Image(
            painter = painterResource(id = R.drawable.icons_marker_uva),
            contentDescription = stringResource(id = R.string.image_default_content_description),
            modifier = Modifier
                .padding(top = 6.dp, end = 5.dp)
                .height(28.dp)
                .width(28.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Crea un tipo de ubicación.
 *
 * @param title Título
 * @param color Color
 * @param imageResourceId Id del recurso de imagen
 */
@Composable
fun ApparkaTypeLocation(
    title: String = "",
    color: Color = apparka_color5,
    imageResourceId: Int = R.drawable.icons_ellipse
) {
    // The image is centered on the text and the text is centered in the parent, so both sit on the
    // same point. The text is declared second, so it is drawn on top of the 28.dp image and the
    // title appears inside the icon.
    ConstraintLayout(
    ) {
        val (image, text) = createRefs()
        Image(
            painter = painterResource(id = imageResourceId),
            contentDescription = stringResource(id = R.string.image_default_content_description),
            modifier = Modifier
                .constrainAs(image) {
                    centerTo(text)
                }
                .height(28.dp)
                .width(28.dp)
        )
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(text) {
                    centerTo(parent)
                },
            style = ApparkaLabel04Style700.copy(
                color = color
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Muestra el distrito, la distancia y la dirección de la estación.
 *
 * @param item Elemento de estación
 */
@Composable
fun AddressStation(item:ParkingModel){

    // District, distance and address are built into one annotated string. This lets them wrap
    // together as a single paragraph of at most three lines instead of three separate lines.
    Column(modifier = Modifier
        .padding(0.dp)) {
        val spanStyles =
            ApparkaLabel04Style400.copy(color = apparka_color14, lineHeight = 18.sp.nonScaledSp).toSpanStyle()
        val paragraphStyle = ParagraphStyle(
            lineHeight = 18.sp.nonScaledSp,
        )
        // The outer paragraph style sets an 18.sp line height for all three spans. Each inner span
        // style sets only color and font.
        val annotatedString = buildAnnotatedString {
            withStyle(paragraphStyle){
                // The district is drawn in black. The distance and address use apparka_color14.
                withStyle(spanStyles.copy(color = Color.Black)) {
                    append(item.distrito + " |")
                }
                withStyle(spanStyles) {
                    // The distance is formatted to two decimals using the device's default locale,
                    // so the separator may be a comma. For example, distrito "Centro", distance
                    // 1.5 and address "Av. Sol" read "Centro | 1.50 km | Av. Sol".
                    append(String.format(" %.2f km | ", item.distance))
                }
                withStyle(spanStyles) {
                    append(item.address)
                }
            }
        }
        Text(
            text = annotatedString,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}
