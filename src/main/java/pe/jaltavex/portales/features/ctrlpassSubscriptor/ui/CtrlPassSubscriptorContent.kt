/*
 * Shows a list screen of contract items: a title, a small gap, then one tappable row per item.
 * Each row has a QR icon, the item's nombrePlaya text, a right arrow and a divider underneath.
 * CtrlPassSubscriptorContent gets the items and a click callback from its caller and passes each
 * row's click straight through to it. ApparkaCtrlPassItem draws a single row and reports its own
 * model when tapped. Nothing here holds state, so the rows always match the options passed in.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoItemModel
import pe.jaltavex.portales.ui.theme.apparka_color12
import pe.jaltavex.portales.ui.theme.apparka_color18

/**
 * With the default arguments (an empty list and a no-op callback), only the title and spacer are
 * drawn.
 */
@Composable
internal fun CtrlPassSubscriptorContent(
    modifier: Modifier = Modifier,
    options: List<CtrlPassContratoItemModel> = emptyList(),
    onClick: (CtrlPassContratoItemModel) -> Unit = {}
) {
    // The caller's modifier comes first in the chain and the padding comes after the background,
    // so the background colour also fills the padded margin.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(apparka_color18)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitle3(
            title = R.string.ctrlpass_subscriptor_label02,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The list is built lazily, so only rows that are on screen are composed, and it scrolls
        // within the space left below the title.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // No key is given, so each row is identified by its position in options rather than by
            // the model.
            items(options) { model ->
                ApparkaCtrlPassItem(
                    model = model,
                    onClick = { onClick(it) }
                )
            }
        }
    }
}

@Composable
internal fun ApparkaCtrlPassItem(
    model: CtrlPassContratoItemModel = CtrlPassContratoItemModel(1, "111", 1, "Edificio"),
    onClick: (CtrlPassContratoItemModel) -> Unit = {}
) {
    // The click handler is on the whole Column, so the row and its divider both respond to a tap.
    Column(
        modifier = Modifier.clickable { onClick(model) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .height(58.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_qr),
                contentDescription = stringResource(id = R.string.image_default_content_description),
                modifier = Modifier
                    .padding(end = 12.dp)
                    .height(24.dp)
                    .width(24.dp)
            )
            // Weight 1f gives the text all the width the two icons leave free, which keeps the
            // arrow pinned to the right edge.
            Text(
                text = model.nombrePlaya,
                modifier = Modifier
                    .weight(1f),
                style = apparkaLabel03Style400.copy(
                    color = Color.Black,
                    lineHeight = 18.sp.nonScaledSp,
                )
            )
            Image(
                painter = painterResource(id = R.drawable.icons_arrow_right),
                contentDescription = stringResource(id = R.string.image_default_content_description),
                modifier = Modifier
                    .padding(end = 14.dp)
                    .height(height = 14.dp)
                    .width(14.dp)
            )
        }
        // A divider is drawn under every row, including the last one.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = apparka_color12
        )
    }
}
