/*
 * Lays out the login form inside a ConstraintLayout scope as one top-to-bottom chain: spacer,
 * logo, email field, password field, remember checkbox, forgot-password link, login button, end
 * section and Google sign-in button. The class takes the layout's shared state (content tracker,
 * composition source, start and end constraint sets, update channel) plus the form values and
 * callbacks from the screen. Each run resets the scope, emits the children against guidelines,
 * then registers a LoginConstraintSetUpdater with the same scope, sets and channel as a side
 * effect. Google sign-in results return through an activity-result launcher to either the
 * completion or the error callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.login.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCheckText
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaLila
import pe.jaltavex.portales.components.ApparkaLink
import pe.jaltavex.portales.components.ApparkaPassword
import pe.jaltavex.portales.components.EndSection
import pe.jaltavex.portales.components.GoogleButton

/**
 * The first seven fields are layout state, and four of them are later handed to
 * LoginConstraintSetUpdater. The rest are form values and callbacks that are read during each run.
 */
class LoginContentConstraintLayoutLambda(
    private val `$contentTracker`: MutableState<Unit>,
    private val `$compositionSource`: Ref<CompositionSource>,
    private val `$scope`: ConstraintLayoutScope,
    private val `$needsUpdate`: Channel<RawConstraintSet>,
    private val `$start`: MutableState<RawConstraintSet?>,
    private val `$end`: MutableState<RawConstraintSet?>,
    private val `$contentModifier`: Modifier,
    private val `$userName`: String,
    private val `$onEmailChange`: (String) -> Unit,
    private val `$userNameHasError`: Boolean,
    private val `$password`: String,
    private val `$onPasswordChange`: (String) -> Unit,
    private val `$passwordHasError`: Boolean,
    private val `$rememberData`: Boolean,
    private val `$onRememberChange`: (Boolean) -> Unit,
    private val `$onForgetPassword`: () -> Unit,
    private val `$onDone`: () -> Unit,
    private val `$hasFormError`: Boolean,
    private val `$googleSignInClient`: GoogleSignInClient,
    private val `$onGoogleSignOnError`: () -> Unit,
    private val `$onGoogleSignInCompleted`: (String) -> Unit,
) : Lambda<Unit>(2) {
  @Suppress("ComposableLambdaParameterPosition")
  @Composable
  public operator fun invoke() {
    `$contentTracker`.value = Unit
    // Only the first run, while the source is still Unknown, marks the source as Content. Any
    // other value that has already been set is kept.
    if (`$compositionSource`.value == CompositionSource.Unknown) {
      `$compositionSource`.value = CompositionSource.Content
    }

    // Clears the references and helpers from the previous run so that the guidelines and
    // createRefs below are built fresh each time.
    `$scope`.reset()
    with(`$scope`) {
      val configuration = LocalConfiguration.current
      // The shorter screen side decides the tablet check, so rotation does not change it. A
      // 411x891 phone gives 411, which is not a tablet. An 800x1280 screen gives 800, which is a
      // tablet.
      val isTablet = minOf(configuration.screenWidthDp, configuration.screenHeightDp) >= 600
      val isLandscape = configuration.orientation ==
          android.content.res.Configuration.ORIENTATION_LANDSCAPE
      // Phones in landscape get a more compact layout
      val isCompactLandscape = !isTablet && isLandscape
      // Only phones in landscape push the top guideline down by 10dp. Every other case starts at
      // 0dp.
      val topOffset = (if(isCompactLandscape) 10f else 0f).dp
      val guidelineTop = `$scope`.createGuidelineFromTop(topOffset)
      val guidelineStart = `$scope`.createGuidelineFromStart(16.dp)
      val guidelineEnd = `$scope`.createGuidelineFromEnd(16.dp)
      // Nine refs are created, but the vertical chain runs ref9, ref1, ref2, ref3, ref8, ref4,
      // ref5, ref6, ref7, so the ref numbers do not match on-screen order.
      val (ref1, ref2, ref3, ref4, ref5, ref6, ref7, ref8, ref9) = `$scope`
          .createRefs()
      val space = (if (isCompactLandscape) 10.dp else 20.dp)
      Spacer(
        modifier = Modifier.height(space)
        .constrainAs(ref9) {
          top.linkTo(guidelineTop)
        }
      )
      // Compact landscape always gets 150dp. Otherwise the width decides: a 320dp-wide screen gets
      // 230dp, and a 280dp-wide screen gets 150dp.
      val logoHeight = (if(isCompactLandscape) 150.dp else if(configuration.screenWidthDp > 300) 230.dp else 150.dp)
      ApparkaLila(
        modifier = `$contentModifier`
        .constrainAs(ref1) {
          top.linkTo(ref9.bottom, margin = 0.dp)
        },
        height = logoHeight
      )
      ApparkaInputTextV2(
        modifier = Modifier.constrainAs(ref2) {
          top.linkTo(ref1.bottom, margin = if (isCompactLandscape) 10.dp else 20.dp)
          end.linkTo(guidelineEnd)
          start.linkTo(guidelineStart)
        },
        text = `$userName`,
        hint = stringResource(R.string.login_label01),
        maxLines = 1,
        maxLength = 50,
        type = KeyboardType.Email,
        action = ImeAction.Next,
        onValueChange = { `$onEmailChange`(it) },
        hasError = `$userNameHasError`,
      )
      ApparkaPassword(
        modifier = Modifier.constrainAs(ref3) {
          top.linkTo(ref2.bottom)
          end.linkTo(guidelineEnd)
          start.linkTo(guidelineStart)
        },
        text = `$password`,
        hint = stringResource(R.string.login_label02),
        maxLines = 1,
        maxLength = 50,
        onValueChange = { `$onPasswordChange`(it) },
        hasError = `$passwordHasError`,
        type = KeyboardType.Password,
        action = ImeAction.Done,
      )
      // Anchored only to the start guideline, so the checkbox sits at the left instead of being
      // centred between the guidelines.
      ApparkaCheckText(
        modifier = Modifier.constrainAs(ref8) {
          top.linkTo(ref3.bottom)
          start.linkTo(guidelineStart)
        },
        text = stringResource(R.string.login_label06),
        checked = `$rememberData`,
        onCheckedChange = `$onRememberChange`,
      )
      // Anchored only to the end guideline, so the link is right-aligned below the checkbox.
      ApparkaLink(
        modifier = Modifier.constrainAs(ref4) {
          top.linkTo(ref8.bottom, margin = if (isCompactLandscape) 10.dp else 20.dp)
          end.linkTo(guidelineEnd)
        },
        labelId = R.string.login_label04,
        onClick = { `$onForgetPassword`() },
      )
      ApparkaButton(
        modifier = `$contentModifier`
        .constrainAs(ref5) {
          top.linkTo(ref4.bottom)
          end.linkTo(guidelineEnd)
          start.linkTo(guidelineStart)
        },
        text = stringResource(R.string.login_label03),
        onClick = { `$onDone`() },
        enabled = !`$hasFormError`,
      )

      EndSection(modifier = `$contentModifier`
      .constrainAs(ref6) {
        top.linkTo(ref5.bottom)
        end.linkTo(guidelineEnd)
        start.linkTo(guidelineStart)
      })

      val coroutineScope = rememberCoroutineScope()
      // The contract wraps the supplied GoogleSignInClient. The lambda below receives the task the
      // contract produces once the sign-in activity returns.
      val authResultLauncher = rememberLauncherForActivityResult(
        AuthResultContract(`$googleSignInClient`)
      ) {

        val task = it
        try {
          // Google Sign In was successful
          val account = task.getResult(ApiException::class.java)!!
          // The completion callback runs in a coroutine tied to this composition, so it is
          // cancelled if the content leaves composition before the callback finishes.
          coroutineScope.launch {
            `$onGoogleSignInCompleted`(account.idToken!!)
          }
        } catch (e: ApiException) {
          // Google Sign In failed
          `$onGoogleSignOnError`()
        }
      }

      // Passed as the contract's input on each Google button click.
      val signInRequestCode = 1
      val context = LocalContext.current

      GoogleButton(modifier = `$contentModifier`
      .constrainAs(ref7) {
        top.linkTo(ref6.bottom)
        end.linkTo(guidelineEnd)
        start.linkTo(guidelineStart)
      }, text = stringResource(R.string.login_label05),
          onClick = {
        authResultLauncher.launch(signInRequestCode)
      })
    }
    // Keyed on the scope and channel, so the same updater instance is reused across recompositions
    // until either key changes.
    val effect = remember(`$scope`, `$needsUpdate`) {
      LoginConstraintSetUpdater(`$scope`, `$start`, `$end`, `$needsUpdate`)
    }
    // Runs the updater after every successful composition, once all the constrainAs calls above
    // have recorded their constraints in the scope.
    SideEffect(effect)
  }
}
