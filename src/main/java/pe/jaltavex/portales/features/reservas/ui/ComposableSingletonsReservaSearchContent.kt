/*
 * Keeps four shared RowScope lambdas, each showing one Text label for a date-time picker button.
 * lambda_1 and lambda_4 show the cancel string, and lambda_2 and lambda_3 show the OK string.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pe.jaltavex.portales.R

internal object `ComposableSingletons$ReservaSearchContentKt` {
  /**
   * stringResource looks the text up during composition, so the label follows the current locale
   * and configuration.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = @Composable { Text(text = stringResource(id = R.string.datetime_picker_cancelar)) }

  internal val lambda_2: @Composable RowScope.() -> Unit = @Composable { Text(text = stringResource(id = R.string.datetime_picker_ok)) }

  /**
   * Its content is the same as lambda_2's, but it is a separate instance.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = @Composable { Text(text = stringResource(id = R.string.datetime_picker_ok)) }

  internal val lambda_4: @Composable RowScope.() -> Unit = @Composable { Text(text = stringResource(id = R.string.datetime_picker_cancelar)) }
}
