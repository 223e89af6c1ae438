/*
 * Renders the no-debt payments screen: a scrollable full-size column on apparka_color18, showing a
 * title, a subtitle and a confirmation image. The outer column supplies the background, scrolling
 * and edge padding, while an inner column centres the image horizontally. The screen takes no data
 * beyond an optional modifier, so its content is fixed by string and drawable resources.
 */
@file:JvmName("SuscriptorNotDebtContentKt")

package pe.jaltavex.portales.features.suscriptor.ui.pays

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.ui.theme.apparka_color18

@Composable
fun SuscriptorNotDebtContent(
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The background comes before padding so the colour also fills
    // the 24 dp and 16 dp margins. Scrolling comes before padding so the margins scroll together
    // with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = apparka_color18)
            .verticalScroll(state = rememberScrollState())
            .padding(top = 24.0.dp, bottom = 24.0.dp, start = 16.0.dp, end = 16.0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitle3(text = R.string.suscriptor_pays_label01)
        // Fixed 12 dp gap between the title and the subtitle.
        Spacer(Modifier.height(12.0.dp))
        ScreenSubTitle02(text = R.string.suscriptor_pays_label02)
        // The inner column fills the width and places the image 49 dp below the subtitle, centred
        // horizontally, while the title texts stay start-aligned.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f)
                .padding(top = 49.0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description is the shared default string, not one specific to this
            // image.
            Image(
                painterResource(R.drawable.icons_pays_ok),
                stringResource(R.string.image_default_content_description)
            )
        }
    }
}
