/*
 * Draws a scrollable subscription-details screen with a title, a subtitle, the given payment token
 * when there is one, and a button whose tap goes straight to the caller. The only state held here
 * is the scroll position, which is remembered across recompositions; everything else comes from
 * the parameters.
 */
package pe.jaltavex.portales.features.suscriptor.ui.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.ui.theme.apparka_color18

/**
 * With every default left in place, no token section is drawn and tapping the button does nothing.
 */
@Composable
fun SubscriptionDetailsContent(modifier: Modifier = Modifier,
                  item: PaymentTokenModel? = null,
                  onClick: () -> Unit = {}) {

	// Padding comes after verticalScroll, so the 16/24 dp insets sit inside the scrolled content
	// and move with it.
	Column(modifier = modifier
		.fillMaxSize()
		.background(apparka_color18)
		.verticalScroll(rememberScrollState())
		.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		ScreenTitle3(R.string.subscription_details_label01)
		Spacer(modifier = Modifier.height(12.dp))

		ScreenSubTitle02(R.string.subscription_details_label02)
		Spacer(modifier = Modifier.height(24.dp))

		// When item is null, the token section is skipped and the button sits 24 + 76 = 100 dp
		// below the subtitle.
		item?.let {
			ApparkaCardSelectedContent(it)
		}
		Spacer(modifier = Modifier.height(76.dp))

		ApparkaButton(
			text = stringResource(R.string.subscription_details_label03),
			onClick = onClick
		)
	}

}
