/*
 * Renders a scrollable subscription welcome screen: a title, a centered logo, four option rows and
 * a button at the end. The caller supplies the outer modifier and the button's click handler, and
 * the only state held here is the scroll position.
 */
package pe.jaltavex.portales.features.suscriptor.ui.subscription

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaOption
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.ui.theme.apparka_color18

/**
 * With the default onClick, the button renders but does nothing when tapped.
 */
@Composable
fun SubscriptionWelcomeContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Background is applied before verticalScroll, so it fills the viewport. Padding comes after
    // it, so the 16/24 dp insets belong to the scrolled content and move with it.
    Column(
        modifier
            .fillMaxSize()
            .background(apparka_color18)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        ScreenTitle3(textId = R.string.subscription_welcome_label02)
        Spacer(modifier = Modifier.height(43.dp))
        // The Row spans the full width with centered arrangement, which centers the single logo
        // horizontally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.icons_logo_pagoauto),
                contentDescription = stringResource(R.string.image_default_content_description)
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // One modifier is shared by all four options. Each option therefore gets 16 dp of top
        // padding and no bottom padding, so consecutive options sit 16 dp apart.
        val modifierApparkaOption = Modifier.padding(
            start = 16.dp, top = 16.dp, end = 16.dp,
        )
        ApparkaOption(modifierApparkaOption, labelOption = R.string.subscription_welcome_label03)
        ApparkaOption(modifierApparkaOption, labelOption = R.string.subscription_welcome_label04)
        ApparkaOption(modifierApparkaOption, labelOption = R.string.subscription_welcome_label05)
        ApparkaOption(modifierApparkaOption, labelOption = R.string.subscription_welcome_label06)
        Spacer(modifier = Modifier.height(72.dp))
        // The caller's onClick is passed through unchanged.
        ApparkaButton(
            text = stringResource(R.string.subscription_welcome_label07),
            onClick = onClick
        )
    }
}
