/*
 * Composables that show a label beside or above a value, one row or column per pair. Each layout
 * has two overloads: the one taking a string resource id resolves it with stringResource and
 * passes the text to the String overload, which does the layout. A null value is drawn as empty
 * text, and the value is kept to one line with an ellipsis.
 */
package pe.jaltavex.portales.features.reservas.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.components.apparkaLabel04Style700

@Composable
fun LabelWithDataH(
    modifier: Modifier = Modifier
    .fillMaxWidth(),
    labelResourceId: Int = R.string.question_1,
    labelWidth: Dp = 75.dp,
    value: String? = "valor",
) {
    // Passes no bold flags, so the label stays bold and the value stays normal, as the defaults of
    // the String overload set.
    LabelWithDataH(
        modifier = modifier,
        label = stringResource(id = labelResourceId),
        labelWidth = labelWidth,
        value = value
    )
}

@Composable
fun LabelWithDataH(
    modifier: Modifier = Modifier
    .fillMaxWidth(),
    label: String = "Label:",
    labelWidth: Dp = 75.dp,
    labelIsBold: Boolean = true,
    value: String? = "valor",
    valueIsBold: Boolean = false
) {
    // Converted with .dp to 3dp above and 3dp below, so each row is 6dp taller than its tallest
    // text.
    val space = 3.0f

    Row(
        modifier = modifier
            .padding(
                top = space.dp,
                bottom = space.dp
            )
    ) {
        // Fixed at labelWidth, 75dp by default; a longer label wraps onto more lines, because Text
        // wraps by default and no maxLines is set here.
        Text(
            text = label,
            modifier = Modifier
                .width(labelWidth),
            textAlign = TextAlign.Left,
            style = apparkaLabel04Style700
                .copy(
                    fontWeight = when (labelIsBold) {
                        // The flag overrides whatever weight apparkaLabel04Style700 carries, so a
                        // false value gives normal weight.
                        true -> FontWeight.Bold
                        else -> FontWeight.Normal
                    }
                )
        )
        Spacer(modifier = Modifier.width(2.dp))
        // weight(1f) gives the value all width left after the label and the 2dp spacer; in a 300dp
        // row with the default label that is 223dp, and longer text ends in an ellipsis.
        Text(
            text = value ?: "",
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Right,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = apparkaLabel04Style400
                .copy(fontWeight = when (valueIsBold) {
                    true -> FontWeight.Bold
                    else -> FontWeight.Normal
                }
                ))
    }
}


@Composable
fun LabelWithDataV(
    modifier: Modifier = Modifier
    .fillMaxWidth(),
    labelResourceId: Int = R.string.question_1,
    value: String? = "valor",
) {
    // No labelWidth or bold flags exist for this layout; only the label text and value are passed
    // on.
    LabelWithDataV(
        modifier = modifier,
        label = stringResource(id = labelResourceId),
        value = value,
    )
}

@Composable
fun LabelWithDataV(
    modifier: Modifier = Modifier
    .fillMaxWidth(),
    label: String = "Label:",
    value: String? = "valor",
) {
    val space = 0.0f

    Column(
        modifier = modifier
            .padding(
                top = space.dp,
                bottom = space.dp
            )
    ) {
        // The label spans the full width with the bold style unchanged, and the value sits under
        // it in the regular style, both left aligned.
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Left,
            style = apparkaLabel04Style700
        )
        Spacer(modifier = Modifier.width(space.dp))
        Text(
            text = value ?: "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = apparkaLabel04Style400
        )
    }
}
