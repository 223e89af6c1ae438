/*
 * Keeps shared composable lambdas that build a top bar. lambda_3 passes lambda_1, which draws the
 * header image, and lambda_2, which is empty, to ApparkaTopBar.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import pe.jaltavex.portales.components.ApparkaToolbarHeaderImage
import pe.jaltavex.portales.components.ApparkaTopBar

internal object `ComposableSingletons$ReservaReportContentKt` {
  internal val lambda_1: @Composable () -> Unit = {
    ApparkaToolbarHeaderImage()
  }

  /**
   * The RowScope receiver puts nothing in the row, so this slot renders no content.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
  }

  internal val lambda_3: @Composable () -> Unit = {
    ApparkaTopBar(
      lambda_1,
      lambda_2,
    )
  }
}
