/*
 * Shows a modal card asking the user to accept three consents (terms, data-use policy and personal
 * data) and confirm with a button. All state is held by the caller: each checkbox shows the value
 * passed in and reports taps through its callback, and `isValidForm` decides whether the button is
 * enabled. Nothing is drawn unless `showPopupMenu` is true. The popup never closes itself, so the
 * caller must set `showPopupMenu` back to false, usually from `onDone`.
 */
package pe.jaltavex.portales.features.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCheckTextV2
import pe.jaltavex.portales.components.apparkaLabel01Style700
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.ui.theme.apparka_color2

/**
 * The three check flags are never changed here. A tap only calls the matching callback, so a
 * caller that ignores the callback leaves that box unchanged on screen.
 */
@Composable
fun TerminosPopup(
    showPopupMenu: Boolean? = false,
    isCheckTerminos:Boolean = false,
    onCheckTerminosChange: (Boolean) -> Unit = {},
    isCheckPolitica:Boolean = false,
    onCheckPoliticaChange: (Boolean) -> Unit = {},
    isCheckDataPersonal:Boolean = false,
    onCheckDataPersonalChange: (Boolean) -> Unit = {},
    isValidForm: Boolean = false,
    onDone: () -> Unit = {}
    ) {
    // Comparing with `== true` makes both null and false mean hidden, so the default `false` and
    // an unset null behave the same.
    if (showPopupMenu == true) {
        // Width buckets use the current screen width in dp. For example, 320 gives 16.dp, 400
        // gives 24.dp, and 600 or more gives 32.dp; exactly 360 already falls into the 24.dp
        // bucket.
        val horizontalPadding = when {
            LocalConfiguration.current.screenWidthDp < 360 -> 16.dp // Pantallas muy pequeñas
            LocalConfiguration.current.screenWidthDp < 600 -> 24.dp // Pantallas pequeñas
            else -> 32.dp // Pantallas medianas/grandes
        }
        // The empty dismiss lambda and both dismiss flags set to false block back presses and
        // outside taps. The button is the only way out, and only once the caller hides the popup.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            // The padding comes after `fillMaxWidth`, so the card takes the dialog width minus
            // twice `horizontalPadding` on each side.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(17.dp))
                    Text(
                        text = stringResource(id = R.string.terminos_popup_label01),
                        modifier = Modifier.padding(bottom = 0.dp),
                        style = apparkaLabel01Style700.copy(
                            color = apparka_color2,
                            textAlign = TextAlign.Center,
                            lineHeight = 26.sp.nonScaledSp
                        )
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // The first row links its label to the automatic-affiliation resource. The
                    // next two rows both point to the same data-use link.
                    ApparkaCheckTextV2(
                        checkText = stringResource(id = R.string.terminos_popup_label02),
                        check2Text = stringResource(id = R.string.terminos_popup_label02_link),
                        linkRef = stringResource(id = R.string.afiliar_automatico_link),
                        checked = isCheckTerminos,
                        onCheckedChange = onCheckTerminosChange
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    ApparkaCheckTextV2(
                        checkText = stringResource(id = R.string.terminos_popup_label03),
                        check2Text = stringResource(id = R.string.terminos_popup_label03_link),
                        linkRef = stringResource(id = R.string.terminosdatosuso_link),
                        checked = isCheckPolitica,
                        onCheckedChange = onCheckPoliticaChange
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Unlike the other rows, this one passes an empty link label but still passes
                    // the data-use link reference.
                    ApparkaCheckTextV2(
                        checkText = stringResource(id = R.string.terminos_popup_label04),
                        check2Text = "",
                        linkRef = stringResource(id = R.string.terminosdatosuso_link),
                        checked = isCheckDataPersonal,
                        onCheckedChange = onCheckDataPersonalChange
                    )

                    Spacer(modifier = Modifier.height(17.dp))

                    // The button only reflects `isValidForm` and is not tied directly to the three
                    // flags. The caller must keep that value consistent with them.
                    ApparkaButton(
                        text = stringResource(id = R.string.terminos_popup_label05),
                        onClick = onDone,
                        enabled = isValidForm
                    )

                    // The bottom spacer matches the 17.dp top spacer, so the content sits evenly
                    // inside the card.
                    Spacer(modifier = Modifier.height(17.dp))
                }
            }
        }

    }
}
