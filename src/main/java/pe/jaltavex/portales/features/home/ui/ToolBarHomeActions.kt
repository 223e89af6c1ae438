/*
 * Draws the top bar's trailing actions from the shared selected-tab state, showing an info button
 * that opens the help screen only while the selected tab index is below 2.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/** Acciones de `ApparkaTopBar` en `ToolBarHome`: botón de ayuda en las pestañas 0 y 1. */
internal class ToolBarHomeActions(
    private val selectedItem: MutableState<Int>,
    private val navController: NavController,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Reading selectedItem.value here makes the actions recompose when ToolBarTabSelected
        // changes the tab, and index 2 or higher shows no button.
        if (selectedItem.value < 2) {
            //Personalized actions
            IconButton(
                onClick = NavigateToHelp(navController), content = {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            )
        }
    }
}
