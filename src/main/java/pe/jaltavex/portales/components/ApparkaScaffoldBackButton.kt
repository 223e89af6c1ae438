/*
 * Wraps a back callback and an icon in a Compose IconButton, which is drawn by calling the
 * instance like a composable.
 */
package pe.jaltavex.portales.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Back navigation button shown in the scaffold's top bar.
internal class ApparkaScaffoldBackButton(
    private val onBackButton: () -> Unit,
    private val backIcon: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Remembered per onBackButton, so the click lambda is reused across recompositions until
        // that callback changes.
        val onClick = remember(onBackButton) { { onBackButton() } }
        IconButton(
            onClick = onClick,
            content = backIcon
        )
    }
}
