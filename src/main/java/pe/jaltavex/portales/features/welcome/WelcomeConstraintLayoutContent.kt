/*
 * Builds the welcome screen's content inside a ConstraintLayout scope: a scrollable column with a
 * logo, an image, a title, a subtitle and a version label, plus a button group placed with its own
 * constraint block. The screen configuration drives the layout: the smaller screen side decides
 * tablet versus phone, the orientation decides landscape, and the screen width alone decides
 * whether the buttons sit in a row or a column. The composable first marks the content state and
 * composition source, then resets the scope before creating guidelines and refs, then lays out the
 * children. It ends by scheduling a remembered ConstraintSetUpdater built from the scope, the
 * start and end state holders and the channel, through SideEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package pe.jaltavex.portales.features.welcome

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.navigation.NavController
import kotlinx.coroutines.channels.Channel
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaLila
import pe.jaltavex.portales.components.getApparkaLabel01Style700
import pe.jaltavex.portales.components.getApparkaLabel03Style400
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.ui.theme.Apparka_color10
import pe.jaltavex.portales.ui.theme.Apparka_color7

@Composable
fun WelcomeConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    startGuidelinePadding: Float,
    endGuidelinePadding: Float,
    scrollState: ScrollState,
    modifier: Modifier,
    maxWidth: Float,
    navController: NavController
) {
    // Written on every composition of this content; whether readers are invalidated depends on the
    // state's equality policy.
    contentTracker.value =
        Unit
    // Only the Unknown value is replaced, so a source already recorded by another path is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value =
            CompositionSource.Content
    }
    // Clears the previous pass's helpers so the guidelines and refs below are created fresh on
    // each composition rather than added to the old set.
    scope.reset()
    val startGuideline = scope.createGuidelineFromStart(startGuidelinePadding.dp)
    val endGuideline = scope.createGuidelineFromEnd(endGuidelinePadding.dp)
    // Destructures two new refs: one for the scrolling content, one for the button group.
    val (contentBox, buttons) = scope.createRefs()
    val configuration = LocalConfiguration.current
    // Example: a 780x360 dp phone in landscape has a minimum side of 360, so it is not a tablet;
    // an 800x1280 dp device qualifies at 800.
    val isTablet =
        minOf(configuration.screenWidthDp, configuration.screenHeightDp) >= 600 // Umbral estándar para tablet
    val isLandscape =
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE // Detecta si está en landscape
    val isPhoneLandscape = !isTablet && isLandscape // Condición para móvil en landscape
    val isTabletLandscape = isTablet && isLandscape // Condición para tablet en landscape
    // Logo más grande en móviles anchos, salvo en móvil landscape
    val isLargeLogo =
        configuration.screenWidthDp > 300
    // Screen width in dp; the same 600 threshold used for isTablet is applied to width alone
    // further down.
    val widthDp = configuration.screenWidthDp
    // constrainAs is applied inside the scope first, and the 16dp side padding is added after it.
    val contentModifier =
        with(scope) {
            Modifier
                .verticalScroll(scrollState)
                .wrapContentHeight()
                .statusBarsPadding()
                .constrainAs(
                    contentBox,
                    ConstrainToParentHorizontalEdges
                )
        }.padding(
            start =
            16.dp,
            end = 16.dp
        )
    Column(
        modifier = contentModifier,
        verticalArrangement =
        Arrangement.Top,
        horizontalAlignment =
        Alignment.CenterHorizontally
    ) {
        // Spacer heights and logo padding shrink only in phone landscape.
        Spacer(modifier = Modifier.height(if (isPhoneLandscape) 10.dp else 20.dp)) // Menos espacio arriba en móvil landscape
        // Logo is 230dp only when the screen is wider than 300dp and not phone landscape;
        // otherwise it is 150dp.
        ApparkaLila(
            modifier =
            Modifier.padding(bottom = if (isPhoneLandscape) 10.dp else 40.dp), // Menos espacio abajo en móvil landscape
            size = (if (isPhoneLandscape || !isLargeLogo) 150 else 230).dp
        )
        // Example: portrait phone gives 345dp, landscape phone 220dp, and a tablet landscape with
        // maxWidth 1000 gives 500dp, while tablet portrait gives 900dp.
        val imageWidth = when {
            isTabletLandscape -> (maxWidth * 0.5f).dp // En tablet landscape, reduce ancho de la imagen
            !isTablet -> (if (isPhoneLandscape) 220 else 345).dp // En móvil, ancho fijo, menor en landscape
            else -> (maxWidth * 0.90f).dp // En tablet portrait, casi todo el ancho disponible
        }
        // Height follows from the 1.55 ratio: 345dp wide gives about 222.6dp tall, 220dp gives
        // about 141.9dp.
        Image(
            painter =
            painterResource(
                id =
                R.drawable.welcome1
            ),
            contentDescription =
            stringResource(
                id =
                R.string.image_default_content_description
            ),
            modifier =
            modifier.width(imageWidth)
                .aspectRatio(ratio = 1.55f)
                .align(Alignment.CenterHorizontally),
            contentScale =
            ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(if (isPhoneLandscape) 1.dp else 16.dp)) // Menos espacio debajo de la imagen en móvil landscape
        // Title style starts from the label 01 style and overrides weight, size and line height
        // with getNonScaledSp values.
        Text(
            text =
            stringResource(
                id =
                R.string.welcome_title
            ),
            modifier =
            modifier.fillMaxWidth(),
            color =
            Apparka_color10,
            textAlign =
            TextAlign.Center,
            style =
            getApparkaLabel01Style700().let { baseStyle ->
                baseStyle.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp.getNonScaledSp(),
                    lineHeight = 20.sp.getNonScaledSp()
                )
            }
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Subtitle keeps the label 03 style size and overrides only weight and line height.
        Text(
            text =
            stringResource(
                id =
                R.string.welcome_subtitle
            ) + "",
            modifier =
            modifier.fillMaxWidth(),
            color =
            Apparka_color10,
            textAlign =
            TextAlign.Center,
            style =
            getApparkaLabel03Style400().let { baseStyle ->
                baseStyle.copy(
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp.getNonScaledSp()
                )
            }
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Version label is a fixed literal, not a resource.
        Text(
            text =
            "v7.2.31",
            modifier =
            modifier.fillMaxWidth(),
            color =
            Apparka_color10,
            textAlign =
            TextAlign.Center,
            style =
            getApparkaLabel03Style400().let { baseStyle ->
                baseStyle.copy(
                    color = Apparka_color7,
                    fontSize = 10.sp.getNonScaledSp()
                )
            }
        )
        // Adds 80dp below the content on screens at least 600dp wide, the same condition that puts
        // the buttons in a row.
        if (widthDp >= 600) {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
    // Vertical padding comes before the navigation bar inset, so the 16dp is added on top of the
    // inset.
    val buttonsModifier =
        Modifier.padding(
            horizontal =
            16.dp,
            vertical = 16.dp
        ) then Modifier.navigationBarsPadding()
    // Keyed on both guidelines, so the constraint block is reused while they compare equal and
    // rebuilt when either changes.
    val buttonLayoutModifierBlockForRecompose =
        remember(startGuideline, endGuideline) {
            ButtonLayoutConstraints(startGuideline, endGuideline)
        }
    // Attaches the button ref to the remembered block, so the buttons are constrained separately
    // from the content box.
    val buttonsPlacedModifier =
        with(scope) {
            buttonsModifier.constrainAs(
                buttons,
                buttonLayoutModifierBlockForRecompose
            )
        }
    // Decided by width only: a 780dp-wide phone in landscape also gets the row layout.
    if (widthDp >= 600) {
        // En pantallas anchas, botones en fila horizontal
        Row(
            modifier = buttonsPlacedModifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons take weight 1f, so each receives half of the row width left after the
            // 12dp gap.
            ApparkaButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.welcome_button01),
                onClick = NavigateToRegisterFromSection3(navController)
            )
            // Second button uses inverted colors: a white container with Apparka_color10 content.
            ApparkaButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.register_label2),
                onClick = NavigateToLoginFromSection3(navController),
                containerColor = Color.White,
                contentColor = Apparka_color10
            )
        }
    } else {
        // En pantallas angostas, botones en columna vertical
        Column(
            modifier = buttonsPlacedModifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // In the column branch the buttons have no weight and use the Section4 navigation
            // handlers instead of Section3.
            ApparkaButton(
                text = stringResource(R.string.welcome_button01),
                onClick = NavigateToRegisterFromSection4(navController)
            )
            ApparkaButton(
                text = stringResource(R.string.register_label2),
                onClick = NavigateToLoginFromSection4(navController),
                containerColor = Color.White,
                contentColor = Apparka_color10
            )
        }
    }
    // Remembered per scope and channel, so the updater keeps the same start and end holders across
    // recompositions with those keys unchanged.
    val effect =
        remember(
            scope,
            channel
        ) {
            ConstraintSetUpdater(
                scope,
                start,
                end,
                channel
            )
        }
    // SideEffect runs the updater after every successful composition, once the refs and
    // constraints above have been declared.
    SideEffect(
        effect =
        effect
    )
}
