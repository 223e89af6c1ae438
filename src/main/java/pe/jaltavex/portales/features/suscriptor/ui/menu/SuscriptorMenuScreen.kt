/*
 * Builds the subscriber menu screen in Jetpack Compose. The entry composable starts a
 * LogoutReceiver and then draws the scaffold, which collects the view model's UI state and fixes
 * four menu options, ids 1 to 4, each with an icon and title resource. The options, the
 * NavController and the state are handed together to the scaffold body, and the back action goes
 * to the "HomeScreen" route. SuscriptorMenuContent is a stateless layout that lists given options
 * under a title and passes each click to its caller.
 */
package pe.jaltavex.portales.features.suscriptor.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.MenuItemModel
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.ui.theme.apparka_color18

/**
 * Entry point; passes its model on so the scaffold uses this instance, not its own hiltViewModel
 * default.
 */
@Composable
fun SuscriptorMenuScreen(
    navController: NavController,
    model: SuscriptorMenuViewModel = hiltViewModel()
) {
    // Called with the current context and controller on each composition, before the scaffold.
    LogoutReceiver(context = LocalContext.current, navController = navController)
    SuscriptorMenuScaffold(navController, model)
}

@Composable
fun SuscriptorMenuScaffold(
    navController: NavController,
    model: SuscriptorMenuViewModel = hiltViewModel()
) {
    // Collects only while the lifecycle is at least STARTED; each new state value recomposes this
    // function.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Rebuilt on every recomposition; list order is display order, and ids follow it from 1 to 4.
    val options = listOf(
        MenuItemModel(
            itemId = 1,
            iconResourceId = R.drawable.icons_clock,
            titleResourceId = R.string.suscriptor_menu_screen_label02
        ),
        MenuItemModel(
            itemId = 2,
            iconResourceId = R.drawable.icons_automatic,
            titleResourceId = R.string.suscriptor_menu_screen_label03
        ),
        MenuItemModel(
            itemId = 3,
            iconResourceId = R.drawable.icons_new_abonado,
            titleResourceId = R.string.suscriptor_menu_screen_label04
        ),
        MenuItemModel(
            itemId = 4,
            iconResourceId = R.drawable.icon_qr,
            titleResourceId = R.string.suscriptor_menu_screen_label05
        )
    )
    ApparkaScaffold(
        onClickActionBack = {
            navController.navigate(route = "HomeScreen") {
                // If HomeScreen is already on top of the back stack, it is reused rather than
                // pushed a second time.
                launchSingleTop = true
            }
        },
        label = R.string.suscriptor_menu_screen_label01,
        actionBack = {
            IconButton(
                onClick = { SuscriptorMenuScaffoldBackClick(navController) },
                content = `ComposableSingletons$SuscriptorMenuScreenKt`.`lambda-1`
            )
        },
        content = {
            Surface(
                modifier = Modifier.fillMaxSize(),
                content = { SuscriptorMenuScaffoldBody(options, navController, uiState) }
            )
        }
    )
}

/**
 * With the defaults, an empty list shows only the title and spacer, and clicks do nothing.
 */
@Composable
fun SuscriptorMenuContent(
    modifier: Modifier = Modifier,
    options: List<MenuItemModel> = listOf(),
    onClick: (MenuItemModel) -> Unit = {}
) {
    // Background comes before padding, so the colour fills the whole area while children are inset
    // 16dp sideways and 24dp vertically.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(apparka_color18)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitle3(id = R.string.suscriptor_welcome_label02)
        Spacer(modifier = Modifier.height(12.dp))
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // One row per option in list order; with no key given, rows are tracked by position.
            items(options) { option ->
                SuscriptorMenuItem(option, onClick)
            }
        }
    }
}
