/*
 * Fills an open dropdown menu with one Material 3 entry per item, showing each item's description.
 * A click updates the shared selection and expanded state holders through helper functions and
 * then notifies the caller. The same state objects are shared with the rest of the dropdown, so a
 * click changes what the other dropdown pieces read from them.
 */
package pe.jaltavex.portales.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.ui.theme.apparka_color4

class ApparkaDropdownMenuModelItems(
    private val itemsReadOnly: List<ItemModel>,
    private val onItemClick: (itemModel: ItemModel) -> Unit,
    private val selectedItem: MutableState<ItemModel?>,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // An empty list composes no entries, leaving the menu blank.
        itemsReadOnly.forEach { itemModel ->
            DropdownMenuItem(
                text = {
                    Text(
                        text = itemModel.description,
                        modifier = Modifier.padding(1.dp),
                        style = apparkaLabel03Style600
                    )
                },
                onClick = {
                    setDropdownSelectedItem(selectedItem, itemModel)
                    setDropdownExpanded(expanded, false)
                    onItemClick(itemModel)
                },
                colors = MenuDefaults.itemColors(
                    textColor = apparka_color4
                )
            )
        }
    }
}
