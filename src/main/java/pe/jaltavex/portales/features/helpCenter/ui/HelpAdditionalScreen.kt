/*
 * Builds the additional help screen in three nested composables. HelpAdditionalScreen hands the
 * NavController to the scaffold layer. That layer shows ApparkaScaffold with a titled top bar and
 * a back action that returns to HomeScreen. Inside it, a full-size, tinted, scrollable column
 * holds the content, which renders ContactSection with the current Android context.
 */
package pe.jaltavex.portales.features.helpCenter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.features.helpCenter.components.ContactSection
import pe.jaltavex.portales.ui.theme.apparka_color18

@Composable
fun HelpAdditionalScreen(
    navController: NavController
) {

    HelpAdditionalScreenScaffold(
        navController = navController
    )

}
@Composable
fun HelpAdditionalScreenScaffold(
    navController: NavController
){
    ApparkaScaffold(
        onBackClick = {
            navController.navigate("HomeScreen") {
                // Pops every destination above HomeScreen but keeps HomeScreen itself, since
                // inclusive is false; launchSingleTop then stops a second HomeScreen copy being
                // pushed on top of it.
                popUpTo("HomeScreen") {
                    inclusive = false
                }
                launchSingleTop = true
            }
        },
        titleTopBar = R.string.help_additional_label01
    ){
        // Because the padding comes after background and verticalScroll, the tint fills the whole
        // area while the 16/24 dp insets scroll along with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(apparka_color18)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
        ) {
            HelpAdditionalContent(
                navController
            )
        }
    }

}
@Composable
fun HelpAdditionalContent(controller: NavController = rememberNavController()) {
    val context = LocalContext.current
    ContactSection(context)
}
