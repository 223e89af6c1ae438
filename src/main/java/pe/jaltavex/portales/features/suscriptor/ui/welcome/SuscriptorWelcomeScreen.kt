/*
 * Shows the subscriber welcome page and routes the user on from it. SuscriptorWelcomeScreen takes
 * the NavController and a Hilt-provided SuscriptorWelcomeViewModel and passes both to
 * SuscriptorWelcomeScaffold. The scaffold collects the model's state flows and wraps the content
 * in the app scaffold, which has a home action and a back arrow. SuscriptorWelcomeContent only
 * lays out titles, two options and a button. It never touches the model and reports the tap
 * through its onClick lambda, which the scaffold supplies.
 */
package pe.jaltavex.portales.features.suscriptor.ui.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaOption
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.ui.theme.apparka_color18

@Composable
fun SuscriptorWelcomeScreen(
    navController: NavController,
    model: SuscriptorWelcomeViewModel = hiltViewModel()
) {

    // The model is passed explicitly, so the scaffold's own hiltViewModel() default is not used on
    // this path.
    SuscriptorWelcomeScaffold(navController = navController, model = model)

}

@Composable
fun SuscriptorWelcomeScaffold(
    navController: NavController,
    model: SuscriptorWelcomeViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    LogoutReceiver(context, navController);

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Because
    // uiState is a delegated local, the button lambda below reads its current value at the moment
    // of the tap.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val uiStep by model.uiStep.collectAsStateWithLifecycle()

    val is401Message = uiState.message.contains("401", ignoreCase = true) ||
            uiState.message.contains("Unauthorized", ignoreCase = true)

    ApparkaScaffold(onClick = {
        navController.navigate("HomeScreen") {
            // launchSingleTop stops a second HomeScreen entry from stacking when HomeScreen is
            // already on top of the back stack.
            launchSingleTop = true
        }
    },
        title = R.string.suscriptor_pays_label01,
        navigationIcon = {
            IconButton(onClick = {
                navController.popBackStack()
            }) {
                // With a null contentDescription, accessibility services give the arrow no spoken
                // label.
                Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
        }) {
        Surface(modifier = Modifier.fillMaxSize()) {
            // The button starts connectAccount() and goes on: a subscriber to the menu, anyone else
            // to buy a subscription.
            SuscriptorWelcomeContent(onClick = {
                model.connectAccount()
                navController.navigate(if (uiState.subscriptionActive) "SuscriptorMenuScreen" else "SuscriptorRegisterScreen")
            })
        }
    }
}

@Composable
fun SuscriptorWelcomeContent(
    modifier: Modifier = Modifier, onClick: () -> Unit = {}
) {
    // Modifier order matters here: background comes before padding, so the colour also fills the
    // padded margin. verticalScroll lets the column scroll when its content is taller than the
    // screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(apparka_color18)
            .verticalScroll(rememberScrollState())
            .padding(16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
    ) {
        ScreenTitle3(label = R.string.suscriptor_welcome_label02)
        Spacer(modifier = Modifier.height(12.dp))
        ScreenSubTitle02(label = R.string.suscriptor_welcome_label03)

        Spacer(modifier = Modifier.height(32.dp))
        ScreenTitle4(label = R.string.suscriptor_welcome_label04)

        Spacer(modifier = Modifier.height(12.dp))
        // The 30dp start and end padding insets both options further than the titles.
        ApparkaOption(
            modifier = Modifier.padding(start = 30.dp, end = 30.dp),
            text = R.string.suscriptor_welcome_label05,
        )

        Spacer(modifier = Modifier.height(20.dp))
        ApparkaOption(
            modifier = Modifier.padding(start = 30.dp, end = 30.dp),
            text = R.string.suscriptor_welcome_label06
        )

        Spacer(modifier = Modifier.height(52.dp))
        ScreenSubTitle02(label = R.string.suscriptor_welcome_label07)

        Spacer(modifier = Modifier.height(20.dp))
        // This button receives an already resolved string, whereas the title and option components
        // above take resource ids.
        ApparkaButton(
            text = stringResource(id = R.string.suscriptor_welcome_label08),
            onClick = onClick
        )
    }
}
