/*
 * Shows a welcome screen, or sends the user on to HomeScreen, depending on state from
 * WelcomeViewModel. WelcomeScreen collects the view model's uiState and shows loading and error
 * dialogs from it. It calls isLogged once on entering composition, renders WelcomeContent when
 * state.data is true, and otherwise navigates to "HomeScreen" with the back stack cleared.
 * WelcomeContent places a scrollable column of logo, image and texts, plus two buttons pinned to
 * the bottom, inside a ConstraintLayout, and sizes them from the screen's dp size and orientation.
 * Each button pops the current entry before invoking a register or login navigation lambda.
 */
package pe.jaltavex.portales.features.welcome

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaLabel01Style700
import pe.jaltavex.portales.components.ApparkaLabel03Style400
import pe.jaltavex.portales.components.ApparkaLila
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.OutlinedButton1
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.ui.theme.Apparka_color10
import pe.jaltavex.portales.ui.theme.Apparka_color7

/**
 * Renders WelcomeScreen with a fresh NavController; the view model still comes from the default
 * hiltViewModel() argument, as on the real screen.
 */
@Composable
@Preview
fun WelcomePreview() {
    WelcomeScreen(rememberNavController())
}

@Composable
fun WelcomeScreen(
    navController: NavController,
    viewModel: WelcomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    LogoutReceiver(context, navController)

    val state by viewModel.uiState.collectAsStateWithLifecycle()

    ShowLoading(state.isLoading)

    // Failures whose message contains "401" or "Unauthorized" get no dialog here; any other
    // failure shows ShowErrorDialog01, whose visibility comes from state.showDialog and whose
    // dismissal runs state.onAction.
    if (state.isFailure && !state.message.contains("401") && !state.message.contains("Unauthorized")
    ) {
        ShowErrorDialog01(
            state = state.showDialog,
            content = state.message,
            onDone = state.onAction,
        )
    }

    // Any value other than exactly true, including null, takes the else branch, so navigation to
    // HomeScreen starts whenever this composition sees data that is not true.
    if (state.data == true) {
        WelcomeContent(navController = navController)
    } else {
        // Keyed on Unit, the effect launches once while this branch stays in composition;
        // popUpTo(0) with inclusive removes every back-stack entry, so Back cannot return here.
        LaunchedEffect(key1 = Unit) {
            navController.navigate("HomeScreen") {
                popUpTo(0) { inclusive = true }
            }
        }
    }

    // Calls isLogged once when WelcomeScreen first enters composition; recompositions caused by
    // uiState changes do not restart it because the key never changes.
    LaunchedEffect(key1 = Unit) {
        viewModel.isLogged()
    }
}

@Composable
fun WelcomeContent(
    navController: NavController,
    startGuidelinePadding: Dp = 16.dp,
    endGuidelinePadding: Dp = 16.dp,
    modifier: Modifier = Modifier
) {

    val focusManager = LocalFocusManager.current

    val scrollState = rememberScrollState()


    // Tapping any empty area clears focus, with no ripple because indication is null; imePadding
    // shrinks the box by the keyboard's height while the keyboard is shown.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                focusManager.clearFocus()
            }
            .imePadding()
    ) {
        // Width the parent allows this box, used below to size the image on tablets instead of the
        // configuration width.
        val maxWidth = this.maxWidth

        ConstraintLayout {
            val startGuideline = createGuidelineFromStart(startGuidelinePadding)
            val endGuideline = createGuidelineFromEnd(endGuidelinePadding)
            val (iconRef, buttonsRef) = createRefs()
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp.dp
            val screenHeight = configuration.screenHeightDp.dp
            // A device counts as a tablet when its shorter side is at least 600dp, so rotation
            // never changes this flag; a 411x891dp phone has a shorter side of 411dp and is not a
            // tablet, and in landscape it becomes isLandscapePhone.
            val isTablet = minOf(screenWidth, screenHeight) >= 600.dp
            // Phones in landscape get a more compact layout
            val isLandscapePhone = !isTablet && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val isLandscapeTablet = isTablet && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val fixedBottomPadding = 16.dp

            // +++++++++++++++++
            // CONTENIDO PRINCIPAL
            // +++++++++++++++++
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .wrapContentHeight()
                    .statusBarsPadding()
                    .constrainAs(iconRef){

                    }
                    .padding(horizontal = fixedBottomPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.height(if (isLandscapePhone) 10.dp else 20.dp))

                // The logo drops to 150dp on landscape phones or on screens 300dp wide or
                // narrower, and is 230dp otherwise.
                ApparkaLila(
                    Modifier.padding(bottom = if (isLandscapePhone) 10.dp else 40.dp),
                    if (isLandscapePhone || screenWidth <= 300.dp) 150.dp else 230.dp
                )

                // Width comes from one of three cases, and aspectRatio 1.55 derives the height
                // from it. A portrait phone gets 345dp wide by about 222.6dp tall, and a landscape
                // phone gets 220dp wide. A landscape tablet gets half of maxWidth (1280dp gives
                // 640dp), and a portrait tablet gets 90 percent of maxWidth.
                Image(
                    painter = painterResource(id = R.drawable.welcome1),
                    contentDescription = stringResource(R.string.image_default_content_description),
                    contentScale = ContentScale.Fit,
                    modifier = modifier
                        .width(
                            if (isLandscapeTablet){
                                (maxWidth * 0.5f)
                            } else if (!isTablet) {
                                if (isLandscapePhone) 220.dp else 345.dp
                            } else {
                                (maxWidth * 0.9f)
                            }
                        )
                        .aspectRatio(1.55f)
                        .align(Alignment.CenterHorizontally)
                )

                Spacer(modifier = Modifier.height(if (isLandscapePhone) 1.dp else 16.dp))

                Text(
                    text = stringResource(R.string.welcome_title),
                    style = ApparkaLabel01Style700.copy(
                        fontSize = 24.sp.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp.nonScaledSp
                    ),
                    color = Apparka_color10,
                    textAlign = TextAlign.Center,
                    modifier = modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(6.dp))

                Text(
                    text = "${stringResource(R.string.welcome_subtitle)}",
                    style = ApparkaLabel03Style400.copy(
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp.nonScaledSp
                    ),
                    color = Apparka_color10,
                    textAlign = TextAlign.Center,
                    modifier = modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(6.dp))

                Text(
                    text = "v7.2.31",
                    style = ApparkaLabel03Style400.copy(color = Apparka_color7, fontSize = 10.sp.nonScaledSp),
                    color = Apparka_color10,
                    textAlign = TextAlign.Center,
                    modifier = modifier.fillMaxWidth()
                )

                // On screens at least 600dp wide, adds 80dp to the end of the scrolling content.
                if(screenWidth >= 600.dp){
                    Spacer(modifier = Modifier.height(80.dp))
                }

            }

            // +++++++++++++++
            // BOTONES
            // +++++++++++++++
            val buttonsModifier = Modifier
                .padding(horizontal = fixedBottomPadding, vertical = fixedBottomPadding)
                .navigationBarsPadding()

            // The constraint lambda is remembered per guideline pair, so recompositions reuse the
            // same instance; it keeps the buttons between the two 16dp guidelines and pins them to
            // the layout's bottom.
            val buttonModifier = buttonsModifier.constrainAs(
                buttonsRef,
                remember<ConstrainScope.() -> Unit>(startGuideline, endGuideline) {
                    {
                        start.linkTo(startGuideline)
                        end.linkTo(endGuideline)
                        bottom.linkTo(parent.bottom)
                    }
                }
            )

            // This tests the current screen width rather than isTablet, so a phone in landscape
            // wider than 600dp (for example 891dp) also gets the side-by-side row; weight 1f
            // splits the width equally between the two buttons.
            if(screenWidth >= 600.dp){
                Row(
                    modifier = buttonModifier,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each onClick first pops the current back-stack entry and then invokes the
                    // lambda returned by the navigation helper; the Row uses the Section3 helpers
                    // and the Column uses the Section4 ones.
                    ApparkaButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.welcome_button01),
                        onClick = {
                            navController.popBackStack()
                            NavigateToRegisterFromSection3(navController)()
                        }
                    )
                    ApparkaButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.register_label2),
                        onClick = {
                            navController.popBackStack()
                            NavigateToLoginFromSection3(navController)()
                        },
                        containerColor = Color.White,
                        contentColor = Apparka_color10
                    )
                }
            }else{
                // Narrower screens stack the two buttons vertically with 12dp between them.
                Column(
                    modifier = buttonModifier,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    ApparkaButton(
                        text = stringResource(R.string.welcome_button01),
                        onClick = {
                            navController.popBackStack()
                            NavigateToRegisterFromSection4(navController)()
                        }
                    )
                    ApparkaButton(
                        text = stringResource(R.string.register_label2),
                        onClick = {
                            navController.popBackStack()
                            NavigateToLoginFromSection4(navController)()
                        },
                        containerColor = Color.White,
                        contentColor = Apparka_color10
                    )
                }
            }

        }

    }
}
