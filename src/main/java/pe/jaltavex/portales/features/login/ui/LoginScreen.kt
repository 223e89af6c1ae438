/*
 * Drives the login screen: LoginScreen reads form values and state flows from a Hilt-provided
 * LoginViewModel, asks it once to validate the app version, and passes values and callbacks down
 * to the stateless LoginContent. When the view-model state reports success, the screen navigates
 * away and removes itself from the back stack; while loading or failed, it draws an overlay or an
 * error dialog over the form. LoginContent stacks its fields in a ConstraintLayout sized for
 * phone, landscape phone or tablet. It completes Google sign-in either with the already signed-in
 * account or through an activity-result launcher.
 */
package pe.jaltavex.portales.features.login.ui

import android.content.res.Configuration
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCheckText
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaLila
import pe.jaltavex.portales.components.ApparkaLink
import pe.jaltavex.portales.components.ApparkaPassword
import pe.jaltavex.portales.components.EndSection
import pe.jaltavex.portales.components.GoogleButton
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading

// --- LoginScreen ---
@Composable
fun LoginScreen(
    navController: NavController,
    viewModel: LoginViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness, so collection pauses while the screen is stopped, and
    // each new state recomposes the navigation, loading and dialog branches below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so validateVersion runs once when the screen enters composition, not on every
    // recomposition; it runs again only if the screen leaves composition and returns.
    LaunchedEffect(Unit){
        viewModel.validateVersion()
    }

    // Estado desde el VM
    val userName = viewModel.userName
    // The user name and password are read as plain view-model properties, while the error flags
    // below are collected flows.
    val password = viewModel.password
    val userNameHasError by viewModel.userNameHasError.collectAsStateWithLifecycle()
    val passwordHasError by viewModel.passwordHasError.collectAsStateWithLifecycle()
    val hasFormError by viewModel.hasFormError.collectAsStateWithLifecycle()

    // The effect starts when isSuccess first turns true; its Unit key stops it from relaunching
    // while success persists, even if data changes. For example, flagUpdate 1 goes to HomeScreen,
    // while 0, any other value or null data goes to ProfileScreen/1.
    if (uiState.isSuccess) {
        LaunchedEffect(Unit) {
            val data = uiState.data
            if(data?.flagUpdate==1) {
                // Popping LoginScreen inclusively removes it from the back stack, so Back from the
                // destination does not return to the form.
                navController.navigate("HomeScreen") {
                    popUpTo("LoginScreen") { inclusive = true }

                }
            }else {
                navController.navigate("ProfileScreen/1"){
                    popUpTo("LoginScreen") { inclusive = true }

                }
            }
        }
    }

    // Children of Surface overlap, so the loading overlay and error dialog, declared after
    // LoginContent, draw on top of the form.
    Surface(Modifier.fillMaxSize()) {
        LoginContent(
            userName = userName, userNameHasError = userNameHasError,
            password = password, passwordHasError = passwordHasError,
            rememberData = viewModel.rememberData, hasFormError = hasFormError,
            onEmailChange = viewModel::onEmailChange,
            onPasswordChange = viewModel::onPasswordChange,
            onForgetPassword = LoginScreenForgetPasswordNavigation(navController),
            onGoogleSignInCompleted = { viewModel.onGoogleSignInCompleted(it) },
            onGoogleSignOnError = {  },
            googleSignInClient = viewModel.googleSignInClient,
            onRememberChange = viewModel::onRememberChange,
            onDone = { viewModel.onForgetPassword() }
        )

        // Overlay de loading
        ShowLoading(uiState.isLoading)

        // Mensajería de error (del servicio/api)
        if (uiState.isFailure) {
            // Shown only in the failure state; visibility, text and the button action all come
            // from uiState.
            ShowErrorDialog01(
                showDialog = uiState.showDialog,
                message = uiState.message,
                onAction = uiState.onAction
            )
        }
    }
}

/**
 * Holds no state of its own: every value and callback arrives as a parameter, and only
 * googleSignInClient lacks a default.
 */
@Composable
fun LoginContent(
    modifier: Modifier = Modifier,
    userName: String="",
    userNameHasError: Boolean=false,
    password: String="",
    passwordHasError: Boolean=false,
    rememberData: Boolean=false,
    hasFormError: Boolean=false,
    onEmailChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
    onForgetPassword: () -> Unit = {},
    onGoogleSignInCompleted: (GoogleSignInAccount) -> Unit = {},
    onGoogleSignOnError: () -> Unit = {},
    googleSignInClient: GoogleSignInClient,
    onRememberChange: (Boolean) -> Unit = {},
    onDone: () -> Unit = {}
) {
    // Remembered so the scroll position survives recomposition; the vertical scroll keeps the
    // lower controls reachable when the screen is short, as on a phone in landscape.
    val scroll = rememberScrollState()
    Box(
        modifier =
            Modifier
                .background(Color.White)
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .verticalScroll(scroll),
        contentAlignment = Alignment.TopStart
    ) {

        ConstraintLayout(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp)
        ) {
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp
            val screenHeight = configuration.screenHeightDp
            // A device counts as a tablet when its smaller side is at least 600dp, whatever the
            // orientation. A 411x891 phone gives 411, so it is not a tablet; an 800x1280 device
            // gives 800, so it is.
            val isTablet = minOf(screenWidth, screenHeight) >= 600

            // Detectar orientación
            val orientation = configuration.orientation
            val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

            // Teléfono en horizontal
            val isPhoneLandscape = !isTablet && isLandscape

            // Only a landscape phone gets a 10dp top offset; portrait devices and tablets start at
            // 0.
            val topDiv = if (isTablet || !isLandscape) 0f else 10f

            // All horizontally centred items link to the 16dp start and end guidelines, so the
            // form keeps side margins at any width.
            val topGuideline = createGuidelineFromTop(topDiv.dp)
            val marginStart = createGuidelineFromStart(16.dp)
            val marginEnd = createGuidelineFromEnd(16.dp)

            // Referencias
            val (
                ref_logo,
                ref_user,
                ref_pass,
                ref_forgot,
                ref_btn_login,
                ref_divider,
                ref_google,
                ref_recordar,
                ref_space
            ) = createRefs()

            // Every item chains below this spacer, so its height (10dp on a landscape phone, 20dp
            // otherwise) shifts the whole form down.
            Spacer(
                modifier = Modifier
                    .height(if(isPhoneLandscape) 10.dp else 20.dp)
                    .constrainAs(ref_space) {
                        top.linkTo(topGuideline)
                    }
            )


            // Logo más pequeño en teléfonos horizontales o pantallas angostas
            val logoSizeDp = if (!isPhoneLandscape && screenWidth > 300) 230f else 150f


            // The logo is 230dp when the device is not a landscape phone and the screen is wider
            // than 300dp. A 280dp-wide portrait screen, or any phone in landscape, gets 150dp.
            ApparkaLila(
                modifier =
                    modifier.constrainAs(ref_logo) {
                        top.linkTo(ref_space.bottom)
                    },
                logoSizeDp.dp
            )
            // The email keyboard and the Next action move the user on to the password field; the
            // input is capped at 50 characters on one line.
            ApparkaInputTextV2(
                Modifier.constrainAs(ref_user) {
                    top.linkTo(ref_logo.bottom, margin = if (isPhoneLandscape) 10.dp else 20.dp)
                    start.linkTo(marginStart)
                    end.linkTo(marginEnd)
                },
                userName,
                stringResource(R.string.login_label01),
                maxLines = 1,
                maxLength = 50,
                onValueChange = { onEmailChange(it) },
                isError = userNameHasError,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next

            )

            // Placed directly below the user field with no extra margin; ImeAction.Done marks it
            // as the last field in the form.
            ApparkaPassword(
                Modifier.constrainAs(ref_pass) {
                    top.linkTo(ref_user.bottom)
                    start.linkTo(marginStart)
                    end.linkTo(marginEnd)
                },
                password,
                stringResource(R.string.login_label02),
                1,
                50,
                onValueChange = { onPasswordChange(it) },
                isError = passwordHasError,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            )

            // Anchored to the start guideline only, so the remember checkbox sits on the left
            // instead of centred.
            ApparkaCheckText(
                Modifier.constrainAs(ref_recordar) {
                    top.linkTo(ref_pass.bottom)
                    start.linkTo(marginStart)
                },
                stringResource(R.string.login_label06),
                rememberData,
                onCheckedChange = onRememberChange
            )

            // Anchored to the end guideline only, so the link aligns right, 5dp below the checkbox
            // on a landscape phone and 10dp otherwise.
            ApparkaLink(
                Modifier.constrainAs(ref_forgot) {
                    top.linkTo(ref_recordar.bottom, margin = if (isPhoneLandscape) 5.dp else 10.dp)
                    end.linkTo(marginEnd)
                },
                R.string.login_label04,
                { onForgetPassword() }
            )

            // The last argument is the negated form-error flag, so the button gets false while any
            // form error is reported.
            ApparkaButton(
                modifier.constrainAs(ref_btn_login) {
                    top.linkTo(ref_forgot.bottom)
                    start.linkTo(marginStart)
                    end.linkTo(marginEnd)
                },
                stringResource(R.string.login_label03),
                { onDone() },
                !hasFormError
            )
            // Sits between the login button and the Google button, which links to its bottom.
            EndSection(
                modifier.constrainAs(ref_divider) {
                    top.linkTo(ref_btn_login.bottom)
                    start.linkTo(marginStart)
                    end.linkTo(marginEnd)
                }
            )

            // Tied to this composition, so a sign-in callback launched here is cancelled if the
            // content is disposed.
            val coroutineScope = rememberCoroutineScope()

            // A sign-in that failed or was cancelled goes to onGoogleSignOnError. An
            // account is handed to onGoogleSignInCompleted in the composition's coroutine scope, which
            // is cancelled when this content leaves composition.
            val launcher = rememberLauncherForActivityResult(
                contract = AuthResultContract(googleSignInClient)
            ) { task ->
                val account = if (task.isSuccessful) task.result else null
                // The result is read only when the task succeeded, because reading the result of a
                // failed task throws.
                if (account == null) {
                    onGoogleSignOnError()
                } else {
                    coroutineScope.launch { onGoogleSignInCompleted(account) }
                }
            }
            // Captured during composition because the click lambda below cannot read composition
            // locals.
            val context = LocalContext.current
            // Código de solicitud del inicio de sesión con Google
            val signInRequestCode = 1
            // The last item in the chain; the ConstraintLayout's 32dp bottom padding keeps it
            // clear of the navigation bar when scrolled to the end.
            GoogleButton(
                modifier
                    .constrainAs(ref_google) {
                        top.linkTo(ref_divider.bottom)
                        start.linkTo(marginStart)
                        end.linkTo(marginEnd)
                    },
                stringResource(R.string.login_label05),
                onClick = {
                    // Reutiliza la cuenta ya iniciada o abre el selector de cuentas
                    val account = GoogleSignIn.getLastSignedInAccount(context)
                    if (account != null) {
                        // An account already signed in on this device is used directly, so no
                        // picker is shown.
                        coroutineScope.launch { onGoogleSignInCompleted(account) }
                    } else {
                        // The request code is passed as the contract's input; the result comes
                        // back through the launcher callback above.
                        launcher.launch(signInRequestCode)
                    }
                }
            )
        }
    }
}
