/*
 * Builds the forgot-password screen. ForgetScreen reads state from ForgetViewModel and passes the
 * user name, its error flag and two callbacks to the stateless ForgetContent. It then overlays a
 * loading indicator and an error or success dialog driven by uiState. Typed text goes through a
 * character filter before reaching updateUserName, and the button calls doForgetPassword.
 * ForgetContent picks spacing and logo size from the screen's dimensions and orientation.
 */
package pe.jaltavex.portales.features.forgetPassword.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaLila
import pe.jaltavex.portales.components.ScreenSubTitle01
import pe.jaltavex.portales.components.ScreenTitle2
import pe.jaltavex.portales.components.ShowDialogSuccess01
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.navigation.safePopBackStack

@Composable
fun ForgetScreen(controller: NavController = rememberNavController(), model: ForgetViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates arriving in the background are picked up on return.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val emailHasError by model.userNameHasError.collectAsStateWithLifecycle()

    // userName is read as a plain property of the model, not collected from a flow like the two
    // values above.
    ForgetContent(
        userName = model.userName,
        userNameHasError = emailHasError,
        onEmailChange = model::updateUserName,
        onDone = model::doForgetPassword
    )

    ShowLoading(isLoading = uiState.isLoading)

    // Each dialog is composed only when its outcome flag is set, and its visibility is further
    // gated by showDialog.
    if(uiState.isFailure) {
        ShowErrorDialog01(
            show = uiState.showDialog,
            message = uiState.message
        ) { uiState.onAction() }
    }

    if(uiState.isSuccess) {
        ShowDialogSuccess01(
            show = uiState.showDialog,
            message = uiState.message
        ) {
            uiState.onAction()
            // Navigation back happens only when the success dialog is dismissed, so the user sees
            // the message before leaving; the error dialog keeps the user on this screen.
            controller.safePopBackStack()
        }
    }
}

@Composable
fun ForgetContent(
    modifier: Modifier = Modifier,
    userName: String = "",
    userNameHasError: Boolean = false,
    onEmailChange: (String) -> Unit = {},
    onDone: () -> Unit = {},
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp
    // Tablet means the smaller side is at least 600dp. For example, a 411x891dp phone has a
    // minimum of 411, so it is not a tablet, and rotating it makes isLandscapePhone true.
    val isTablet = minOf(screenWidthDp, screenHeightDp) >= 600
    val isLandscapePhone =
        !isTablet && (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

    Box(
        modifier = modifier
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding()
            .fillMaxSize()
    ) {

        // Vertical scrolling keeps the button reachable when the content is taller than the
        // screen, as on a landscape phone.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = if(isLandscapePhone) 10.dp else 0.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(if(isLandscapePhone) 10.dp else 20.dp))
            // The logo is 230dp only in portrait or tablet layouts wider than 300dp. A landscape
            // phone always gets 150dp, even though its width, such as 891dp, exceeds 300.
            ApparkaLila(width = if(!isLandscapePhone && screenWidthDp > 300) 230.dp else 150.dp)
            Spacer(modifier = Modifier.height(16.dp))
            ScreenTitle2(
                modifier = Modifier.fillMaxWidth(),
                title = R.string.forget_label01
            )
            Spacer(modifier = Modifier.height(6.dp))
            ScreenSubTitle01(
                modifier = Modifier.fillMaxWidth(),
                subTitle = R.string.forget_label02
            )
            Spacer(modifier = Modifier.height(28.dp))
            ApparkaInputTextV2(
                modifier = Modifier
                    .fillMaxWidth(),
                text = userName,
                onValueChange = { text ->
                    fun isValidCharacter(char: Char): Boolean {
                        // isLetterOrDigit is Unicode-aware, so accented and non-Latin letters also
                        // pass.
                        return char.isLetterOrDigit() || char == '@' || char == '.' || char == '-' || char == '_'
                    }

                    // Solo se propaga el texto si todos sus caracteres son válidos para un correo
                    if (text.all { i -> isValidCharacter(i) }) {
                        onEmailChange(text)
                    }

                },
                isError = userNameHasError,
                placeholder = stringResource(R.string.login_label01),
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            )
            Spacer(modifier = Modifier.height(if(!isLandscapePhone) 70.dp else 20.dp))
            ApparkaButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.forget_label3),
                onClick = onDone,
                enabled = userNameHasError.not()
            )
            // The bottom spacer leaves room below the button at the end of the scroll.
            Spacer(modifier = Modifier.height(if(isLandscapePhone) 15.dp else 24.dp))
        }
    }
}
