/*
 * Holds a navigation destination lambda that ignores its back-stack entry and renders TestScreen.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pe.jaltavex.portales.features.test.TestScreen

internal val testScreenDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TestScreen()
}
