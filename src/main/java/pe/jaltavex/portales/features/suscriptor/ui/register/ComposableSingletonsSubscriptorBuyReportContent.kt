/*
 * Builds a top bar from stored composable lambdas: lambda3 passes lambda1's header image as the
 * navigation icon and the empty lambda2 as the row content of ApparkaTopBar.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import pe.jaltavex.portales.components.ApparkaToolbarHeaderImage
import pe.jaltavex.portales.components.ApparkaTopBar

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsSubscriptorBuyReportContent {
  @JvmField
  val lambda1: @Composable () -> Unit = { ApparkaToolbarHeaderImage() }

  /**
   * Emits no UI of its own.
   */
  @JvmField val lambda2: @Composable (RowScope.() -> Unit) = {}

  @JvmField
  val lambda3: @Composable () -> Unit = {
    ApparkaTopBar(navigationIcon = lambda1, content = lambda2)
  }
}
