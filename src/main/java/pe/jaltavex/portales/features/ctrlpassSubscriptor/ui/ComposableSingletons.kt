/*
 * Keeps two composable lambdas as single shared instances: one draws ApparkaToolbarHeaderImage,
 * the other draws nothing.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.ui

import androidx.compose.runtime.Composable
import pe.jaltavex.portales.components.ApparkaToolbarHeaderImage

internal object `ComposableSingletons$CtrlPassSubscriptorMenuScreenKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        ApparkaToolbarHeaderImage()
    }

    // Empty slot content
    internal val `lambda-2`: @Composable () -> Unit = {
    }
}
