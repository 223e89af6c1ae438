/*
 * Renders the body of a confirmation dialog: an optional close icon at the top right, a centered
 * title, a message clipped to two lines, and an OK button. The caller-owned okClicked flag links
 * the two controls. Pressing OK can set it, and once set it can disable OK, the close icon, or
 * both, depending on the two disable options. The only state this code changes is that flag;
 * everything else is passed on to the caller's callbacks.
 */
package pe.jaltavex.portales.components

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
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
import pe.jaltavex.portales.ui.theme.apparka_color2

/**
 * The ColumnScope receiver means this can only be called inside a Column. The disabled state lasts
 * only while the caller keeps passing the same MutableState, because the flag lives there and not
 * here.
 */
@Composable
fun ColumnScope.ConfirmDialog01Content(
    title: String,
    disableOkAfterFirstClick: Boolean,
    okClicked: MutableState<Boolean>,
    onOk: () -> Unit,
    showCloseButton: Boolean,
    disableCloseAfterOkClick: Boolean,
    onDimiss: () -> Unit,
    message: String
) {


    Column(
        modifier = Modifier
            .padding(25.dp)
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row has a fixed 32dp height, so the title sits at the same height whether or not the
        // close icon is shown.
        Row(modifier = Modifier
            .height(32.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {

            if (showCloseButton) {
                // With disableCloseAfterOkClick true, the icon is enabled while okClicked is false
                // and disabled once it becomes true. With disableCloseAfterOkClick false, the icon
                // stays enabled whatever the flag holds.
                val enabled = !disableCloseAfterOkClick || !okClicked.value
                // Keying remember on onDimiss keeps the same lambda instance across recompositions
                // until a different callback is passed.
                val onClick = remember(onDimiss) {
                    {
                        onDimiss()
                    }
                }

                Image(
                    painter = painterResource(R.drawable.icons_close),
                    contentDescription = stringResource(id = R.string.image_default_content_description),
                    modifier = Modifier
                        .clickable(
                            enabled = enabled,
                            onClick = onClick
                        )
                        .height(30.dp)
                        .width(30.dp)
                        .zIndex(1f),
                    contentScale = ContentScale.FillHeight
                )

            }


        }

        Text(
            modifier = Modifier.padding(
                bottom = 0.dp
            ),
            text = title,
            style = apparkaLabel01Style700.copy(
                color = apparka_color2, textAlign = TextAlign.Center, lineHeight = 26.sp.nonScaledSp
            )
        )

        Column(
            modifier = Modifier.padding(
                start = 14.dp, end = 14.dp, top = 24.dp, bottom = 24.dp
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            // Any message longer than two lines is cut off with an ellipsis, so long text must fit
            // in that space.
            Text(
                modifier = Modifier
                    .padding(top = 0.dp)
                    .fillMaxWidth(),
                text = message,
                style = apparkaLabel04Style400,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

        }

        // This follows the same rule as the close icon. With disableOkAfterFirstClick false, OK
        // stays clickable after every press. With it true, OK works only until the first press
        // sets okClicked.
        val okClickable = !disableOkAfterFirstClick || !okClicked.value

        val textLabel = stringResource(R.string.suscriptor_welcome_label10)

        // okClicked is one of the keys, so a new state object gets a lambda that writes to that
        // object rather than the old one.
        val onClick = remember(disableOkAfterFirstClick, okClicked, onOk) {
            {
                // onOk runs before the flag is written, so it still sees okClicked as false. The
                // write that follows makes the UI recompose with the button disabled.
                onOk()
                if (disableOkAfterFirstClick) {
                    okClicked.value = true
                }
            }
        }

        ApparkaButton(
            modifier = Modifier.padding(top = 10.dp),
            label = textLabel,
            onClick = onClick,
            proceed = okClickable
        )

        Spacer(modifier = Modifier.height(17.dp))
    }

}
