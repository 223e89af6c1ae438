/*
 * Shows a menu screen with two actions, querying and buying. SoatMenuScreen passes its view model
 * to SoatMenuScaffold, which collects the UI state, wraps the content in a scaffold whose back
 * action returns to HomeScreen, and draws a loading overlay over the content. SoatMenuContent
 * receives only click lambdas, so it can be drawn without a view model while the scaffold turns
 * each click into a navigation call.
 */
package pe.jaltavex.portales.features.soat.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color18

/**
 * The view model defaults to the Hilt-provided one; passing it on explicitly keeps the scaffold on
 * whatever instance the caller supplied.
 */
@Composable
fun SoatMenuScreen(
    navController: NavController,
    viewModel: SoatMenuViewModel = hiltViewModel()
){
    SoatMenuScaffold(
        navController = navController,
        viewModel = viewModel
    )
}

@Composable
private fun SoatMenuScaffold(
    navController: NavController,
    viewModel: SoatMenuViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED; only isLoading is read from the
    // state here.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    ApparkaScaffold(
        goBackHandler = {
            navController.navigate(route = "HomeScreen") {
                // Popping up to HomeScreen non-inclusively removes every entry above the existing
                // HomeScreen and keeps it, so a stack of HomeScreen then this menu becomes just
                // HomeScreen.
                popUpTo(route = "HomeScreen") {
                    inclusive = false
                }
                // Prevents a second HomeScreen copy from being pushed when it is already on top.
                launchSingleTop = true
            }
        },
        title = R.string.suscriptor_soat_label01
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            // These routes are pushed without popping, so system back from either destination
            // returns to this menu.
            SoatMenuContent(
                modifier = Modifier,
                onQueryClick = { navController.navigate(route = "SoatQueryScreen")  },
                onBuySoatClick = { navController.navigate(route = "SoatNewScreen")  }
            )

            // Surface lays its children out in a Box, so this call, placed after the content,
            // draws on top of it while loading.
            ShowLoading(isLoading = uiState.isLoading)
        }
    }
}

@Composable
fun SoatMenuContent(
    modifier: Modifier = Modifier,
    onQueryClick: () -> Unit = {},
    onBuySoatClick: () -> Unit = {},
) {
    // Background is set before scrolling so it fills the viewport, and padding is set after
    // scrolling so it scrolls with the content.
    Column(
        modifier
            .fillMaxSize()
            .background(
                apparka_color18
            )
            .verticalScroll(
                state = rememberScrollState()
            )
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 24.dp
            )
    ) {
        ScreenTitle3(
            text = R.string.suscriptor_soat_label02
        )
        Spacer(modifier = Modifier.height(12.dp))
        ScreenSubTitle02(
            text = R.string.suscriptor_soat_label03
        )
        Spacer(modifier = Modifier.height(12.dp))
        // This button sets white text on apparka_color10, while the buy button below keeps
        // ApparkaButton's defaults.
        ApparkaButton(
            textButton = stringResource(R.string.suscriptor_soat_label04),
            onClick = onQueryClick,
            textColor = Color.White,
            background = apparka_color10
        )
        Spacer(modifier = Modifier.height(60.dp))
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            ScreenTitle3(
                text = R.string.suscriptor_soat_label05
            )
            Spacer(modifier = Modifier.width(40.dp))
            Image(
                painter = painterResource(id = R.drawable.icons_rimac),
                contentDescription = stringResource(R.string.image_default_content_description),
                modifier = modifier
                    .width(82.dp)
                    .height(30.dp)
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        ScreenSubTitle02(
            text = R.string.suscriptor_soat_label06
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Reuses label05, the same string as the section title above, as the button text.
        ApparkaButton(
            textButton = stringResource(R.string.suscriptor_soat_label05),
            onClick = onBuySoatClick
        )
    }
}
