/*
 * Builds the registration entry screen. RegisterScreen observes the view model's UI state, draws
 * RegisterContent, shows a loading indicator and navigates to the email registration route once
 * the state reports success. RegisterContent lays out a scrollable ConstraintLayout whose children
 * are chained top to bottom: a spacer, decoration, image, email button, Google button, info
 * section and login button. The Google button first reuses the last signed-in account's ID token
 * and otherwise launches the activity-result sign-in flow. Either path passes the token to
 * onGoogleSignInCompleted, which RegisterScreen wires to the view model's doRegisterWithGoogle.
 */
package pe.jaltavex.portales.features.register

import android.content.res.Configuration
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaLila
import pe.jaltavex.portales.components.EndSectionWithTitle
import pe.jaltavex.portales.components.GoogleButton
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.login.ui.AuthResultContract
import pe.jaltavex.portales.features.register.ui.RegisterViewModel
import kotlin.math.min

@Composable
fun RegisterScreen(
    navController: NavController,
    viewModel: RegisterViewModel,
) {

    // Collection runs only while the lifecycle is at least STARTED, and each new state recomposes
    // this screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    RegisterContent(
        navController = navController,
        googleSignInClient = viewModel.googleSignInClient,
        onGoogleSignInCompleted = viewModel::doRegisterWithGoogle
    )

    // Driven only by isLoading, so the indicator appears and disappears with the view model's
    // loading flag.
    ShowLoading(uiState.isLoading)

    if (uiState.isSuccess){
        // Keyed on Unit, so it navigates once while isSuccess stays true. If isSuccess turns false
        // and then true again, the effect re-enters composition and navigates again.
        LaunchedEffect(Unit) {
            navController.navigate(
                "RegisterEmailScreen?names=${viewModel.nombres}&lastName=${viewModel.paterno}&mail=${viewModel.email}&googleId=${viewModel.googleId}"
            ) {
                // Keeps a second copy of the email registration destination from being pushed when
                // it is already on top.
                launchSingleTop = true
            }
        }

    }
}

@Composable
fun RegisterContent(
    modifier: Modifier = Modifier,
    googleSignInClient: GoogleSignInClient,
    navController: NavController,
    onGoogleSignInCompleted: (idToken: String) -> Unit = {},
    onGoogleSignOnError: () -> Unit = {},
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()


    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
    ){
        val config = LocalConfiguration.current
        // Devices whose smallest side is under 600dp are treated as phones
        val isPhone = min(config.screenWidthDp, config.screenHeightDp) < 600
        val isLandscape = Configuration.ORIENTATION_LANDSCAPE == config.orientation
        // For example, a 411x731dp phone in landscape has a smallest side of 411, under 600, so
        // this is true. That shrinks the spacer, decoration, image and margins below.
        val isPhoneInLandscapeMode = isPhone && isLandscape

        // The minimum height fills the screen when content is short. padding comes after
        // verticalScroll, so it pads the scrolled content rather than the viewport.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = LocalConfiguration.current.screenHeightDp.dp)
                .statusBarsPadding()
                .navigationBarsPadding()
                .verticalScroll(scrollState)
                .padding(
                    top = if (isPhoneInLandscapeMode) 10.dp else 0.dp,
                    bottom = 32.dp
                )
        ) {

            // Every centred child is bound between these two 16dp insets.
            val leftGuideline = createGuidelineFromStart(16.dp)
            val rightGuideline = createGuidelineFromEnd(16.dp)

            val (backgroundDeco, mainImage, btnEmailRegister, googleButton,
                infoText, btnLoginExpanded, spaceBox
            ) = createRefs()

            // Anchors the top of the vertical chain that every later child links into.
            Spacer(modifier = Modifier
                .height(if (isPhoneInLandscapeMode) 10.dp else 20.dp)
                .constrainAs(spaceBox) {
                    top.linkTo(parent.top)
                }
            )

            // For example, a 300dp-wide portrait screen gets 150dp, while a 360dp-wide portrait
            // screen gets 230dp.
            val lilaWidth =
                if (isPhoneInLandscapeMode || config.screenWidthDp <= 300) 150.dp else 230.dp

            // Children use the caller's modifier as their base, so whatever is passed to
            // RegisterContent is applied to each of them.
            ApparkaLila(
                modifier
                    .constrainAs(backgroundDeco) {
                        top.linkTo(spaceBox.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                lilaWidth
            )

            Image(
                modifier = modifier
                    .width(if (isPhoneInLandscapeMode) 254.dp else 354.dp)
                    .aspectRatio(1.34f)
                    .constrainAs(mainImage) {
                        // Linked to the decoration's top, not its bottom, so the image overlaps
                        // the decoration.
                        top.linkTo(backgroundDeco.top, margin = if (isPhoneInLandscapeMode) 8.dp else 16.dp)
                        start.linkTo(leftGuideline)
                        end.linkTo(rightGuideline)
                    },
                painter = painterResource(id = R.drawable.iniciar_sesion),
                contentDescription = stringResource(R.string.image_default_content_description),
                contentScale = ContentScale.Fit,
            )

            ApparkaButton(
                modifier = modifier
                    .constrainAs(btnEmailRegister) {
                        top.linkTo(mainImage.bottom, margin = if (isPhoneInLandscapeMode) 16.dp else 32.dp)
                        start.linkTo(leftGuideline)
                        end.linkTo(rightGuideline)
                        width = Dimension.fillToConstraints
                    },
                text = stringResource(R.string.register_button1),
                onClick = { navController.navigate("RegisterEmailScreen") },
                iconLetterId = R.drawable.icons_letter,
            )

            // This scope is cancelled when the composable leaves composition, which also cancels
            // any pending completion callback.
            val scope = rememberCoroutineScope()
            val launcher = rememberLauncherForActivityResult(
                AuthResultContract(googleSignInClient)
            ) { task ->
                val idToken = if (task.isSuccessful) task.result.idToken else null
                if (idToken == null) {
                    onGoogleSignOnError()
                } else {
                    scope.launch { onGoogleSignInCompleted(idToken) }
                }
            }

            val context = LocalContext.current
            // Passed as the launch input to AuthResultContract.
            val signInRequestCode = 1
            GoogleButton(
                modifier = modifier.constrainAs(googleButton) {
                    top.linkTo(btnEmailRegister.bottom, margin = 16.dp)
                    start.linkTo(leftGuideline)
                    end.linkTo(rightGuideline)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(R.string.register_button2),
                onClick = {
                    // Reuse an existing Google session before launching the sign-in flow
                    val idToken = GoogleSignIn.getLastSignedInAccount(context)?.idToken
                    if (idToken != null) {
                        scope.launch { onGoogleSignInCompleted(idToken) }
                    } else {
                        // Reached only when no cached account token exists; the result then
                        // arrives in the launcher callback above.
                        launcher.launch(signInRequestCode)
                    }
                }
            )

            EndSectionWithTitle(
                modifier
                    .constrainAs(infoText) {
                        // Continues the chain below the Google button, so moving or removing that
                        // button means relinking this constraint.
                        top.linkTo(googleButton.bottom, margin = 24.dp)
                        start.linkTo(leftGuideline)
                        end.linkTo(rightGuideline)
                        width = Dimension.fillToConstraints
                    },
                stringResId = R.string.register_label1
            )

            ApparkaButton(
                modifier = modifier
                    .constrainAs(btnLoginExpanded) {
                        top.linkTo(infoText.bottom, margin = 16.dp)
                        start.linkTo(leftGuideline)
                        end.linkTo(rightGuideline)
                        width = Dimension.fillToConstraints
                    },
                text = stringResource(R.string.register_label2),
                onClick = { navController.navigate("LoginScreen", RegisterScreenNavOptions) },
                textColor = MaterialTheme.colorScheme.primary,
                backgroundColor = Color.White,

                )
        }

    }
}
