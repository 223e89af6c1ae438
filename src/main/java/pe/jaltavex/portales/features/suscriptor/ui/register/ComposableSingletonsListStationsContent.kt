/*
 * Holds one reusable composable lambda, scoped to AnimatedVisibilityScope, that draws an
 * ApparkaMapTitle with a localized register label and 5 dp bottom padding.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.features.stationsMaps.ui.ApparkaMapTitle

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsListStationsContent {
  @JvmField
  val lambda1: @Composable (AnimatedVisibilityScope.() -> Unit) =
      {
        ApparkaMapTitle(
            modifier = Modifier.padding(bottom = 5.dp),
            title = stringResource(id = R.string.subcriptor_register_labe03),
        )
      }
}
