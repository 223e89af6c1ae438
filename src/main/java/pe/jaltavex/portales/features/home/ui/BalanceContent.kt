/*
 * Draws a tappable 40 dp card with a tinted hand icon, a two-line label, and either a loading
 * spinner or the formatted total balance. The card keeps no state of its own. Each tap reports the
 * negated isShowBalance through onShowBalacence, and the caller must pass the new flag back before
 * the label or the amount changes. Both the label choice and the amount follow isShowBalance being
 * false, while isLoading swaps the amount slot for the spinner.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaCircularProgressIndicator
import pe.jaltavex.portales.components.getApparkaLabel04Style700
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color8
import pe.jaltavex.portales.util.Constants

/**
 * With the default isShowBalance of true the amount is hidden, so totalBalance is only rendered
 * once a caller passes false.
 */
@Composable
fun BalanceContent(
    modifier: Modifier = Modifier, isLoading: Boolean = false,
    isShowBalance: Boolean = true,
    onShowBalacence: (isShow: Boolean) -> Unit = {},
    totalBalance: Double = 0.0,
) {
    val colors =
        CardDefaults.cardColors(containerColor = Color.White)
    val elevation =
        CardDefaults.cardElevation(defaultElevation = 10.dp)
    // These paddings are applied only to the loading spinner, not to the amount text.
    val paddingStart = 11.dp
    val paddingEnd = 15.dp
    // The click sends the opposite of the current flag and changes nothing locally, so the UI
    // stays the same unless the caller feeds the value back.
    Card(
        onClick = {
            onShowBalacence(!isShowBalance)
        },
        modifier = modifier.height(40.dp),
        colors = colors,
        elevation = elevation
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 8.dp, end = 4.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.icons_hand),
                contentDescription = stringResource(R.string.image_default_content_description),
                modifier = Modifier
                    .padding(start = 0.dp, end = 5.dp)
                    .width(24.dp),
                colorFilter = ColorFilter.tint(apparka_color2)
            )

            // maxWidth here is the room left in the Row after the icon and its 5 dp end padding.
            BoxWithConstraints {
                // The on string is shown while the amount is visible, which is when isShowBalance
                // is false.
                val textToShow = stringResource(
                    if (!isShowBalance) R.string.home_label04_on else R.string.home_label04_off
                )
                val maxWidthComposable = maxWidth
                // On narrow screens leave room for the balance text next to the label
                val widthText = if (maxWidthComposable <= 300.dp && !isShowBalance) {
                    // The cap applies only while the amount is visible. For example, a maxWidth of
                    // 260 dp limits the label to 160 dp, while at 320 dp the label has no cap.
                    Modifier.widthIn(min = 0.dp, max = maxWidthComposable - 100.dp)
                } else {
                    Modifier
                }
                // Long labels wrap to at most two lines and are then ellipsized, so the text stays
                // inside the fixed 40 dp card height.
                Text(
                    textToShow,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .then(widthText),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                    style = getApparkaLabel04Style700().copy(color = apparka_color2)
                )
            }
            if (isLoading) {
                // The Column fills the remaining space and aligns to End, so the spinner sits at
                // the right edge where the amount would appear.
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    ApparkaCircularProgressIndicator(
                        modifier = Modifier
                            .padding(start = paddingStart, end = paddingEnd)
                            .size(20.dp)
                    )
                }
            } else {
                if (!isShowBalance) {
                    // fillMaxWidth together with TextAlign.Right pushes the amount to the card's
                    // right edge. The number formatting comes entirely from Constants.formatPrice.
                    Text(
                        text = Constants.formatPrice(totalBalance),
                        modifier = Modifier
                            .padding(start = 1.dp, end = 0.dp)
                            .fillMaxWidth(1f),
                        textAlign = TextAlign.Right,
                        style = getApparkaLabel04Style700().copy(color = apparka_color8)
                    )
                }
            }
        }
    }
}
