/*
 * Composable lambda that draws a Material 3 Icon from the stored vector, passing an empty content
 * description.
 */
package pe.jaltavex.portales.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class ApparkaPasswordIcon(
    private val image: ImageVector
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(imageVector = image, contentDescription = "")
    }
}
