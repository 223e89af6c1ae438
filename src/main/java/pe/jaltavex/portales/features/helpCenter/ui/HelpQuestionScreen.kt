/*
 * Shows the answer to one numbered help-center question and asks whether it helped.
 * HelpQuestionScreen calls LogoutReceiver and then builds the scaffold. The scaffold picks the
 * title from questionId and passes navigation lambdas down to HelpQuestionContent. That content
 * renders the answer HTML in a WebView, followed by a prompt and two buttons. The yes button opens
 * HelpAdditionalScreen and the no button pops this screen; on small screens in landscape, both
 * buttons sit side by side.
 */
package pe.jaltavex.portales.features.helpCenter.ui

import android.content.res.Configuration
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import kotlin.math.min
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.getApparkaLabel03Style400
import pe.jaltavex.portales.navigation.safePopBackStack
import pe.jaltavex.portales.ui.theme.apparka_color10
import pe.jaltavex.portales.ui.theme.apparka_color2

@Composable
fun HelpQuestionScreen(
    navController: NavController,
    model: HelpQuestionViewModel = hiltViewModel(),
    questionId:Int = 0
) {
    // LogoutReceiver gets the same navController that the scaffold later uses for navigation.
    LogoutReceiver(LocalContext.current, navController)
    HelpQuestionScaffold(navController, model, questionId)
}

@Composable
fun HelpQuestionScaffold(
    navController: NavController,
    model: HelpQuestionViewModel = hiltViewModel(),
    questionId:Int = 0
) {
    // The back arrow pops to "HomeScreen", while the no button pops only one entry. Keep the two
    // in mind if the navigation graph changes.
    ApparkaScaffold(
        onBackNavigationClicked = {
            navController.safePopBackStack("HomeScreen")
        },
        title = when (questionId) {
            1 -> R.string.help_center_menu_item01
            2 -> R.string.help_center_menu_item02
            3 -> R.string.help_center_menu_item03
            4 -> R.string.help_center_menu_item04
            5 -> R.string.help_center_menu_item05
            else -> R.string.mycars_label01
        },
        content = {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ){
                // onSiClick pushes HelpAdditionalScreen on top of this entry, so going back from
                // there returns here.
                HelpQuestionContent(questionId,
                    onSiClick = {
                        navController.navigate("HelpAdditionalScreen")
                    },
                    onNoClick = {
                        navController.safePopBackStack()
                    }
                )
            }
        }
    )
}

@Composable
fun HelpQuestionContent(
    questionId: Int = 0,
    onSiClick: () -> Unit = {},
    onNoClick: () -> Unit = {}
) {

    val configuration = LocalConfiguration.current
    // A screen counts as large when its smaller side is at least 600dp, so rotating the device
    // never changes the result. A 411x891dp phone gives min 411, which is not large. An 800x1280dp
    // tablet gives 800, which is large, so it keeps the stacked layout even in landscape.
    val isLargeScreen = min(configuration.screenWidthDp, configuration.screenHeightDp) >= 600
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Only small screens in landscape get the compact layout, because that is where vertical space
    // is scarce.
    val isLandscapePhone = !isLargeScreen && isLandscape

    Column(
        modifier = Modifier
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // weight(1f, true) gives the WebView all the height left after the prompt and buttons,
        // which keeps the buttons on screen. Long answers scroll inside the WebView.
        HtmlText(
            Modifier.weight(1f, true),
            html = stringResource(
                id = when (questionId) {
                    1 -> R.string.question_1
                    2 -> R.string.question_2
                    3 -> R.string.question_3
                    4 -> R.string.question_4
                    5 -> R.string.question_5
                    else -> R.string.mycars_label01
                }
            )
        )

        Spacer(Modifier.height(if (isLandscapePhone) 5.dp else 24.dp))

        Text(
            text = stringResource(id = R.string.help_center_label15),
            style = getApparkaLabel03Style400().copy(
                color = apparka_color2,
                fontSize = 26.sp
            )
        )

        if (isLandscapePhone) {
            // Two 255dp buttons plus the 16dp gap need 526dp of width, which a phone in landscape
            // normally provides.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 14.dp)
            ) {

                ApparkaButton(
                    modifier = Modifier.width(255.dp),
                    onClick = onSiClick,
                    label = stringResource(id = R.string.help_center_label13),
                    containerColor = Color.White,
                    contentColor = apparka_color10
                )

                ApparkaButton(
                    modifier = Modifier.width(255.dp),
                    onClick = onNoClick,
                    label = stringResource(id = R.string.help_center_label14),
                    containerColor = Color.White,
                    contentColor = apparka_color10
                )

            }


            Spacer(Modifier.height(10.dp))

        } else {
            // In the stacked layout, the buttons are separated and followed by 16dp gaps instead
            // of sharing a row.
            Spacer(Modifier.height(24.dp))

            ApparkaButton(
                modifier = Modifier.width(255.dp),
                onClick = onSiClick,
                label = stringResource(id = R.string.help_center_label13),
                containerColor = Color.White,
                contentColor = apparka_color10
            )

            Spacer(Modifier.height(16.dp))

            ApparkaButton(
                modifier = Modifier.width(255.dp),
                onClick = onNoClick,
                label = stringResource(id = R.string.help_center_label14),
                containerColor = Color.White,
                contentColor = apparka_color10
            )

            Spacer(Modifier.height(16.dp))

        }

    }

}

@Composable
fun HtmlText(modifier: Modifier = Modifier, html: String) {
    // The factory creates the WebView once. update runs again when html changes and reloads the
    // page, so recomposing with a new question replaces the content in the same view.
    AndroidView(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        factory = { context ->
            WebView(context)
        },
        update = { webView ->
            webView.loadData(html, "text/html", "UTF-8")
        }
    )
}
