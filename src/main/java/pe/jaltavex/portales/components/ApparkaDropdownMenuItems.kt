/*
 * Renders one Material 3 dropdown entry per item, in list order, with the theme's apparka_color4
 * text color. Each entry's text and click handler come from MenuItemText and MenuItemClick, which
 * receive the item plus the shared selection and expanded states.
 */
package pe.jaltavex.portales.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import pe.jaltavex.portales.ui.theme.apparka_color4

class ApparkaDropdownMenuItems(
    private val items: List<ItemModel>,
    private val onItemClick: (ItemModel) -> Unit,
    private val selectedItem: MutableState<ItemModel?>,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        for (itemModel in items) {
            DropdownMenuItem(
                text = { MenuItemText(itemModel) },
                onClick = MenuItemClick(itemModel, onItemClick, selectedItem, expanded),
                colors = MenuDefaults.itemColors(textColor = apparka_color4)
            )
        }
    }
}
