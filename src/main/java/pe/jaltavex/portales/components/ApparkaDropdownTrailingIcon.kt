/*
 * Chooses the trailing icon for a dropdown field, either a red error icon or the standard Material
 * 3 expand arrow. The arrow reads the shared expanded state, so it follows the menu opening and
 * closing.
 */
package pe.jaltavex.portales.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class ApparkaDropdownTrailingIcon(
    private val isError: Boolean,
    private val expanded: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // isError is fixed when the object is built, so a changed error flag needs a new instance.
        if (isError) {
            Icon(
                imageVector = Icons.Filled.Error,
                contentDescription = "error", tint = Color.Red
            )
        } else {
            // The arrow's expanded value is read through getDropdownExpanded rather than directly
            // from the state object.
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = getDropdownExpanded(expanded))
        }
    }
}
