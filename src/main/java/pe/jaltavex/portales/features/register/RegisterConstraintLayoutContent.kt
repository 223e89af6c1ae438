/*
 * Builds the register screen inside a ConstraintLayout scope: on each composition it resets the
 * scope, creates two guidelines and seven refs, and places a spacer, logo, image, email button,
 * Google button, end section and login button, each constrained through refs of elements placed
 * earlier. The Google button's click starts an activity-result launcher, and its callback turns
 * the returned account into an ID token or an error callback. After each composition a side effect
 * clones the scope's constraints into a RawConstraintSet: the first snapshot fills both start and
 * end, and later ones go to the channel. contentTracker and compositionSource record that the
 * content was composed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.register

import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaLila
import pe.jaltavex.portales.components.EndSectionWithTitle
import pe.jaltavex.portales.components.GoogleButton
import pe.jaltavex.portales.features.login.ui.AuthResultContract

/**
 * Holds what the content needs: the states and channel shared for constraint snapshots, the layout
 * flags, and the navigation and Google sign-in hooks.
 */
class RegisterConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val isPhoneInLandscape: Boolean,
    private val widthDp: Int,
    private val modifier: Modifier,
    private val googleSignInClient: GoogleSignInClient,
    private val navController: NavController,
    private val onGoogleSignOnError: () -> Unit,
    private val onGoogleSignInCompleted: (String?) -> Unit
) {
    /**
     * Must run during composition of the owning layout, because it writes the shared states and
     * rebuilds the constraints held in scope.
     */
    @Suppress("ComplexMethod")
    @Composable
    fun Content() {
        // Record that the content has been composed.
        contentTracker.value = Unit
        // Only an Unknown source is changed, so once it is Content, or any other value, later
        // passes leave it as is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clears what earlier passes added to the scope, so this pass's refs and guidelines
            // start over instead of piling up.
            reset()
            // Both guidelines sit 16.dp inside the parent's start and end edges and are handed to
            // the constraint builders of the image and the lower elements.
            val startGuideline = createGuidelineFromStart(16.dp)
            val endGuideline = createGuidelineFromEnd(16.dp)
            // The seven refs are taken by position, so the order of names here fixes which ref
            // each element gets.
            val (
                // Image ids
                imgApparkaLila,
                imgApparkaLogo,
                // Content ids
                form,
                googleSignInButton,
                endSectionWithTitle,
                tvStart,
                spacer,
            ) = createRefs()

            // Top spacer, shorter in landscape
            Spacer(
                modifier = Modifier
                    .height(if (isPhoneInLandscape) 10.dp else 20.dp)
                    .constrainAs(spacer, RegisterContentConstrainToParent),
            )

            // Logo size is 150.dp in landscape or on narrow screens and 230.dp otherwise; for
            // example, portrait at widthDp 300 gives 150.dp, and at 301 it gives 230.dp.
            val apparkaLilaSize = if (isPhoneInLandscape) {
                150.dp
            } else {
                if (widthDp <= 300) 150.dp else 230.dp
            }

            // Reutilization of component "ApparkaLila"
            ApparkaLila(
                modifier = modifier.constrainAs(
                    imgApparkaLila,
                    ConstrainBelowTopSpacer(spacer),
                ),
                size = apparkaLilaSize,
            )

            // Reutilization of component "Image"
            Image(
                painter = painterResource(id = R.drawable.iniciar_sesion),
                contentDescription = stringResource(id = R.string.image_default_content_description),
                modifier = modifier
                    .width(
                        width = if (isPhoneInLandscape) {
                            // Width is 254.dp in landscape and 354.dp otherwise; with aspect ratio
                            // 1.34 the height comes to about 190.dp and 264.dp.
                            254.dp
                        } else {
                            354.dp
                        },
                    )
                    .aspectRatio(ratio = 1.34f)
                    .constrainAs(
                        imgApparkaLogo,
                        ConstrainBelowLogo(
                            logo = imgApparkaLila,
                            isPhoneInLandscape = isPhoneInLandscape,
                            startGuideline = startGuideline,
                            endGuideline = endGuideline,
                        ),
                    ),
                contentScale = ContentScale.Fit,
            )

            // Reutilization of component "ApparkaButton"
            ApparkaButton(
                modifier = modifier.constrainAs(
                    form,
                    ConstrainBelowLanding(
                        landing = imgApparkaLogo,
                        isPhoneInLandscape = isPhoneInLandscape,
                        startGuideline = startGuideline,
                        endGuideline = endGuideline,
                    ),
                ),
                text = stringResource(id = R.string.register_button1),
                action = NavigateToRegisterEmailAction(navController = navController),
                iconResId = R.drawable.icons_letter,
            )

            // The scope is tied to this composition, so coroutines launched by the sign-in
            // callbacks are cancelled when the content leaves composition.
            val coroutineScope = rememberCoroutineScope()

            // The callback receives the sign-in task from AuthResultContract, and that task is
            // nullable.
            val launcher = rememberLauncherForActivityResult(
                contract = AuthResultContract(googleSignInClient),
            ) { task: Task<GoogleSignInAccount>? ->
                try {
                    // getResult with ApiException rethrows a failed task's ApiException, which the
                    // catch below handles; a null task leaves account null.
                    val account = task?.getResult(ApiException::class.java)
                    // A null account goes to the error callback instead of the completion
                    // callback.
                    if (account == null) {
                        onGoogleSignOnError()
                    } else {
                        // idToken can be null, which onGoogleSignInCompleted accepts as String?;
                        // the call runs in a coroutine from the composition scope.
                        coroutineScope.launch { onGoogleSignInCompleted(account.idToken) }
                    }
                } catch (e: ApiException) {
                    // Logs the failed status under the tag onGoogleSignOnError and then reports
                    // the error.
                    Log.d("onGoogleSignOnError", e.status.toString())
                    onGoogleSignOnError()
                }
            }

            // The context is read during composition so the click handler can start sign-in with
            // it.
            val context = LocalContext.current

            // Reutilization of component "GoogleButton"
            GoogleButton(
                modifier = modifier.constrainAs(
                    googleSignInButton,
                    ConstrainBelowContinueButton(
                        btnContinue = form,
                        startGuideline = startGuideline,
                        endGuideline = endGuideline,
                    ),
                ),
                text = stringResource(id = R.string.register_button2),
                onClick = RegisterContentSignIn(
                    context = context,
                    authResultLauncher = launcher,
                    signInRequestCode = 1,
                    coroutineScope = coroutineScope,
                    onGoogleSignInCompleted = onGoogleSignInCompleted,
                ),
            )

            // Reutilization of component "EndSectionWithTitle"
            EndSectionWithTitle(
                modifier = modifier.constrainAs(
                    endSectionWithTitle,
                    ConstrainBelowGoogleButton(
                        btnGoogle = googleSignInButton,
                        btnContinue = form,
                        startGuideline = startGuideline,
                        endGuideline = endGuideline,
                    ),
                ),
                text = R.string.register_label1,
            )
            // Reutilization of component "ApparkaButton"
            ApparkaButton(
                modifier = modifier.constrainAs(
                    tvStart,
                    ConstrainBelowEndSection(
                        endSection1 = endSectionWithTitle,
                        startGuideline = startGuideline,
                        endGuideline = endGuideline,
                    ),
                ),
                text = stringResource(id = R.string.register_label2),
                action = NavigateToLoginAction(navController = navController),
                textColor = Color.White,
                backgroundColor = MaterialTheme.colorScheme.primary,
            )
            // Snapshot the scope's constraints; once start and end are set, later snapshots go to the channel.
            val set = remember<() -> Unit>(this, channel) {
                {
                    // The container is cloned so the snapshot keeps the constraints as they are
                    // now, unaffected by the reset and edits of later passes.
                    val set = RawConstraintSet(scope.containerObject.clone())
                    // When both states are set, the first snapshot has already been stored, so
                    // this one is sent on the channel; trySend never suspends, so the side effect
                    // stays synchronous.
                    if (start.value != null && end.value != null) {
                        channel.trySend(set)
                    } else {
                        // For the first snapshot, start and end both point to the same set, and
                        // from then on the check above sends every snapshot to the channel.
                        start.value = set
                        end.value = start.value
                    }
                }
            }
            // SideEffect runs the lambda after each successful composition, once the constrainAs
            // calls above are in the scope; remember keyed on the scope and channel reuses the
            // lambda and rebuilds it only when either one changes.
            SideEffect(set)
        }
    }
}
