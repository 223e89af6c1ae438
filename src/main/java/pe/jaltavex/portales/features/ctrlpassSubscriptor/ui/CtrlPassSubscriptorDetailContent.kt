/*
 * Renders a white screen with a title, a centred header and a scrolling list of cards, one card
 * per entry in details. Each card shows a person's name, document, email and phone, with a switch
 * at the bottom. The list composable owns each row's checked state: it starts from item.isSelect,
 * changes locally when the switch is toggled, and passes the item, its index and the new value to
 * onUpdate. TemplateItem holds no state; it draws the card from what it is given and reports
 * switch toggles to its callback. Whether a toggle lasts is up to the caller, through the details
 * it passes back in.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.ui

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.components.apparkaLabel04Style500
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoAbonadoItemModel
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color23
import pe.jaltavex.portales.ui.theme.apparka_color26
import pe.jaltavex.portales.ui.theme.apparka_color7

/**
 * Builds the list of cards from details and turns each switch toggle into an onUpdate call. The
 * default onUpdate does nothing, so without a caller callback a switch still flips on screen but
 * nothing outside learns of it.
 */
@Composable
fun CtrlPassSubscriptorDetailContent(
    modifier: Modifier = Modifier,
    details: List<CtrlPassContratoAbonadoItemModel>,
    onUpdate: (CtrlPassContratoAbonadoItemModel, Int, Boolean) -> Unit = {_,_,_->},
){
    // The sides and top get 35dp of padding and the bottom gets 0dp, so the list runs down to the
    // bottom edge of the screen.
    Column(modifier = modifier
        .fillMaxSize()
        .background(Color.White)
        .padding(start = 35.dp, end = 35.dp, top = 35.dp, bottom = 0.dp)) {
        //region TITLE
        ScreenTitle4(
            textId = R.string.ctrlpass_subscriptor_label03,
        )
        // Spacing between the screen title and the header text.
        Spacer(modifier = Modifier.height(43.dp))
        //endregion
        //region HEADERITEM
        Text(
            text = "USUARIO ACTIVO",
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = apparkaLabel03Style700.copy(
                color = apparka_color2,
                fontSize = 19.sp.getNonScaledSp(),
                fontWeight = FontWeight(700)
            ),
        )
        // A small gap so the first card sits just under the header.
        Spacer(modifier = Modifier.height(5.dp))
        //endregion
        //region LISTADETAIL
        LazyColumn (
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ){
            // No key is given, so each row is tied to its position in details. Its checked state
            // is keyed on the item's selection, so new details at the same index show their own.
            itemsIndexed(details){
                    // The index is given to onUpdate together with the item, so the caller can
                    // find the changed row by its position in details.
                    index, item ->
                var isChecked by remember(item.isSelect) {
                    // Example: item.isSelect is false and the user turns the switch on, so
                    // isChecked becomes true. If the caller then passes an item with isSelect
                    // true, the key changes and a new state starts at true. If isSelect stays
                    // false, the key does not change and the switch stays on.
                    mutableStateOf(item.isSelect)
                }
                // The callback is rebuilt when onUpdate, item or index changes, so a toggle always
                // reports the current row rather than one captured in an earlier composition.
                val onCheckChange = remember(onUpdate, item, index) {
                    { newValue: Boolean ->
                        isChecked = newValue
                        // The local state is written before onUpdate is called, so the switch
                        // moves at once and does not wait for the caller to send new details.
                        onUpdate(item, index, newValue)
                    }
                }
                // The row receives the current checked value and the combined callback, so it
                // never stores switch state itself.
                TemplateItem(item,isChecked,onCheckChange)
            }

        }
    }

}

/**
 * Draws one card with four icon-and-text rows and a centred QR icon next to a switch. The switch
 * is controlled: it shows isChecked and only calls onCheckChange when toggled. With the default
 * no-op callback it therefore keeps showing whatever value the caller passes in.
 */
@Composable
fun TemplateItem(
    item: CtrlPassContratoAbonadoItemModel,
    isChecked: Boolean,
    onCheckChange: (Boolean) -> Unit = {},
){
    // The 10dp top padding puts a gap between cards that follow each other in the list. The card's
    // container and content colours are both white.
    Card(
        modifier = Modifier
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(Color.White, Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // 23dp of inner padding on every side keeps the rows away from the card's edges and
        // shadow.
        Column(
            modifier = Modifier
                .padding(
                    start = 23.dp,
                    top = 23.dp,
                    end = 23.dp,
                    bottom = 23.dp
                )
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // Name row: a 25dp user icon, then the full name in the remaining width.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom =4.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter =  painterResource(id = R.drawable.icons_user),
                    contentDescription = stringResource(id = R.string.image_default_content_description),
                    modifier = Modifier
                        .width(25.dp)
                        .height(25.dp),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(apparka_color7)
                )
                // The name joins names, paterno and materno with single spaces. Unlike the rows
                // below, it sets no maxLines or overflow, so a long name wraps onto more lines
                // instead of being cut.
                Text(
                    text = "${item.names} ${item.paterno} ${item.materno}",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    style =  apparkaLabel04Style500.copy(
                        color = apparka_color7,
                        lineHeight = 18.sp.getNonScaledSp(),
                    ),
                )
            }
            // Document row: the document type and number on a single line.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom =4.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                // ContentScale.FillBounds stretches the drawable to exactly 25 by 21dp whatever
                // its aspect ratio. The rows use different icon heights: 25, 21, 18 and 25dp.
                Image(
                    painter =  painterResource(id = R.drawable.icons_document),
                    contentDescription = stringResource(id = R.string.image_default_content_description),
                    modifier = Modifier
                        .width(25.dp)
                        .height(21.dp),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(apparka_color2)
                )
                // Shown as "type - number"; anything that does not fit in the width left by
                // weight(1f) ends in an ellipsis.
                Text(
                    text = "${item.documentType} - ${item.documentNumber}",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style =  apparkaLabel04Style500.copy(
                        color = apparka_color7,
                        lineHeight = 14.sp.getNonScaledSp(),
                    ),
                )
            }
            // Email row: one line, cut with an ellipsis when too long.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom =4.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter =  painterResource(id = R.drawable.icons_mail),
                    contentDescription = stringResource(id = R.string.image_default_content_description),
                    modifier = Modifier
                        .width(25.dp)
                        .height(18.dp),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(apparka_color2)
                )
                // The email is shown as given, with no formatting.
                Text(
                    text = item.email,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style =  apparkaLabel04Style500.copy(
                        color = apparka_color7,
                        lineHeight = 14.sp.getNonScaledSp(),
                    ),
                )
            }
            // Phone row, laid out like the email row.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom =4.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter =  painterResource(id = R.drawable.icons_phone),
                    contentDescription = stringResource(id = R.string.image_default_content_description),
                    modifier = Modifier
                        .width(25.dp)
                        .height(25.dp),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(apparka_color2)
                )
                Text(
                    text = item.telefono,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style =  apparkaLabel04Style500.copy(
                        color = apparka_color7,
                        lineHeight = 14.sp.getNonScaledSp(),
                    ),
                )
            }
            // The 40dp top padding separates the action row from the contact details, and
            // Arrangement.Center centres the QR icon and the switch as a pair.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp, bottom =4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                // The QR icon is larger, 50 by 50dp, and tinted with the same colour as the
                // document, email and phone icons.
                Image(
                    painter =  painterResource(id = R.drawable.icon_qr),
                    contentDescription = stringResource(id = R.string.image_default_content_description),
                    modifier = Modifier
                        .width(50.dp)
                        .height(50.dp),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(apparka_color2)
                )
                // A fixed 20dp gap between the QR icon and the switch.
                Spacer(modifier = Modifier.width(20.dp))
                // The thumb is white in both states, and the track colour alone shows the state.
                // The unchecked border is transparent, so an unchecked switch shows only its track
                // colour.
                Switch(
                    checked = isChecked,
                    onCheckedChange = onCheckChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = apparka_color26,
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = apparka_color23,
                        uncheckedBorderColor = Color.Transparent
                    )
                )
            }
        }
    }
}
