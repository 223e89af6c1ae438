/*
 * Lays out the popup body inside a column. A close icon sits at the top right and calls onDimiss.
 * Below it come a title, a message of at most two lines and an ApparkaButton that receives
 * onAccepted. Content needs a ColumnScope receiver, which ConfirmaPopupBoxWithConstraintsContent
 * supplies from its Card. The class keeps no state of its own beyond the two callbacks.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaLabel01Style700
import pe.jaltavex.portales.components.ApparkaLabel04Style400
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.ui.theme.apparka_color2

/**
 * Stores the two callbacks that are wired into the close icon and the button.
 */
class ConfirmaPopupCardContent constructor(
    private val onAccepted: () -> Unit,
    private val onDimiss: () -> Unit,
) {

    @Composable
    fun ColumnScope.Content(){
        // Padding comes before background, so the white fill covers only the area inside the 25.dp
        // inset.
        Column(
            modifier = Modifier
                .padding(25.dp)
                .background(Color.White)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The row is 32.dp tall, leaving room for the 30.dp icon, and Arrangement.End pushes
            // the icon to the right edge.
            Row(
                modifier = Modifier
                    .height(32.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // clickable sits before the size modifiers, so the tap area matches the 30 × 30 dp
                // image; FillHeight scales the drawable to that height.
                Image(
                    painter = painterResource(id = R.drawable.icons_close),
                    contentDescription = stringResource(id = R.string.image_default_content_description),
                    modifier = Modifier
                        .clickable { onDimiss() }
                        .height(30.dp)
                        .width(30.dp)
                        .zIndex(1f),
                    contentScale = ContentScale.FillHeight,
                )
            }
            // The title is centred with a fixed line height taken from 26.sp through nonScaledSp.
            Text(
                text = stringResource(id = R.string.suscriptor_welcome_label09),
                modifier = Modifier.padding(bottom = 0.dp),
                style = ApparkaLabel01Style700.copy(
                    color = apparka_color2,
                    textAlign = TextAlign.Center,
                    lineHeight = 26.sp.nonScaledSp
                )
            )
            // The inner column insets the message by 14.dp on each side and 24.dp above and below.
            Column(
                modifier = Modifier
                    .padding(start = 14.dp, top = 24.dp, end = 14.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Text longer than two lines is cut off and ends in an ellipsis.
                Text(
                    text = stringResource(id = R.string.suscriptor_welcome_label11),
                    modifier = Modifier
                        .padding(top = 0.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ApparkaLabel04Style400
                )
            }

            // onAccepted is passed straight to the button; this card does not close itself, so any
            // dismissal after acceptance must come from the caller's lambda.
            ApparkaButton(
                modifier = Modifier.padding(
                    start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp
                ), text = stringResource(R.string.suscriptor_welcome_label10),
                onAccepted = onAccepted,
            )

            // Adds a 17.dp gap under the button, inside the outer 25.dp padding.
            Spacer(modifier = Modifier.height(17.dp))

        }
    }
}
