/*
 * Draws one full-width header row: a title taken from a string resource, then a fixed gap, then a
 * fixed-size image. The composable takes no parameters, so its text, image and sizes can only be
 * changed here.
 */
package pe.jaltavex.portales.features.soat.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ScreenTitle3

@Composable
fun AdquiereTitleSoat() {
    // Top alignment lines up the top edges of the title and the 30 dp image when their heights
    // differ.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ScreenTitle3(text = R.string.suscriptor_soat_label05)
        // With Arrangement.Start, the row's spare width falls to the right of the image, not into
        // this gap.
        Spacer(modifier = Modifier.width(40.dp))
        Image(
            painter = painterResource(R.drawable.icons_rimac),
            contentDescription = stringResource(R.string.image_default_content_description),
            modifier = Modifier.width(82.dp).height(30.dp)
        )
    }
}
