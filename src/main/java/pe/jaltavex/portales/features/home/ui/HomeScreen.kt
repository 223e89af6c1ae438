/*
 * Builds the home screen: a scaffold whose top-bar content, bottom navigation bar and body all
 * switch on one saved tab index, 0, 1 or 2. HomeScreen places a session-expired dialog over
 * ToolBarHome, and ToolBarHome owns the tab index and passes it to both the bottom bar and
 * HomeContent. One HomeViewModel instance is passed down the chain, so the flows and form state
 * that every section reads come from the same object. Tapping a tab first asks the view model to
 * reload data, then changes the index, which recomposes the top bar and body. shimmerEffect is a
 * separate modifier that paints an animated diagonal gradient background.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaTopBar
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.apparkaBrush2
import pe.jaltavex.portales.components.apparkaLabel10Style500
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.home.components.TerminosPopup
import pe.jaltavex.portales.features.wallet.model.WalletBalanceModel
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color5

/**
 * Reads the view model's session-error flag and, while it is true, shows an expiry dialog
 * alongside the regular home UI.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // flag is not observed while the screen is in the background.
    val popUpErrorSessionState by viewModel.showSessionErrorDialog.collectAsStateWithLifecycle()
    if (popUpErrorSessionState) {
        // onClose clears the flag before navigating. popUpTo(graph.id) with inclusive removes
        // every back stack entry, including the graph root, so pressing back on LoginScreen cannot
        // return here. launchSingleTop prevents a second LoginScreen from being stacked.
        ShowErrorDialog01(
            showAlert = popUpErrorSessionState,
            message = stringResource(id = R.string.session_expired_message),
            onClose = {
                viewModel.dismissSessionErrorDialog()
                navController.navigate(route = "LoginScreen", builder = {
                    popUpTo(navController.graph.id) { inclusive = true }
                    launchSingleTop = true
                })
            }
        )
    }

    // Composed whatever the flag's value, so the home UI stays in place while the dialog is up.
    ToolBarHome(navController, viewModel)
}


@Composable
private fun ToolBarHome(navController: NavController, viewModel: HomeViewModel = hiltViewModel()) {
    // rememberSaveable keeps the chosen tab across configuration changes and activity recreation.
    // The initial 0 opens the first tab.
    var selectedItem by rememberSaveable { mutableStateOf(0) }

    // Back navigation is disabled on the home screen
    BackHandler(true) { }

    // The top-bar content follows selectedItem. Tab 1 draws nothing inside ApparkaTopBar, and
    // onBack is an empty lambda for every tab.
    Scaffold(
        topBar = {
            ApparkaTopBar(
                onBack = { },
                onContent = {
                    when(selectedItem){
                        // Navigation uses a plain route string, so it must match the route
                        // registered for that screen in the nav graph.
                        0->{ BannerTopBar(onBack = { navController.navigate(route = "NotificacionesScreen") }) }
                        1->{ }
                        2->{ AccountTopBar(onBack = { }) }
                    }
                }
            )
        },
        bottomBar = {
            Column{
                ApparkaBottomBar (
                    selectedItem = selectedItem,
                    onClick = { index->
                        when(index){
                            // Indexes 0, 1 and 2 all run the same three view-model loads and only
                            // then change selectedItem. Re-tapping the current tab still triggers
                            // the loads. Any other index changes nothing.
                            0->{
                                viewModel.loadPuntosBalanceConditionalBackGround()
                                viewModel.loadRemoteConfigConditionalBackGround()
                                viewModel.loadPromocionesConditionalBackGround()
                                selectedItem = index
                            }
                            1->{
                                viewModel.loadPuntosBalanceConditionalBackGround()
                                viewModel.loadRemoteConfigConditionalBackGround()
                                viewModel.loadPromocionesConditionalBackGround()
                                selectedItem = index
                            }
                            2->{
                                viewModel.loadPuntosBalanceConditionalBackGround()
                                viewModel.loadRemoteConfigConditionalBackGround()
                                viewModel.loadPromocionesConditionalBackGround()
                                selectedItem = index
                            }
                        }
                    }
                )
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
            ) {
                // HomeContent is always composed here and only receives a new selectedItem on a
                // tab change. Its LaunchedEffect keyed on Unit therefore does not restart when
                // tabs switch.
                HomeContent(modifier = Modifier, viewModel = viewModel, navController = navController, selectedItem =selectedItem)
            }
        }
    )
}

/**
 * Three fixed items, each reporting its own index. Selection belongs to the caller, so the
 * highlight moves only when the caller passes a new selectedItem.
 */
@Composable
fun ApparkaBottomBar(selectedItem: Int=0, onClick:(index:Int)->Unit) {

    NavigationBar (containerColor = apparka_color18) {
        ApparkaNavigationBarItem(
            index = 0,
            selectedItem = selectedItem,
            titleResourceId = R.string.home_label01,
            imageResourceOn = R.drawable.icons_home_on,
            imageResourceOff = R.drawable.icons_home_off,
        ) { index->
            onClick.invoke(index)
        }
        ApparkaNavigationBarItem(
            index = 1,
            selectedItem = selectedItem ,
            titleResourceId = R.string.home_label02,
            imageResourceOn = R.drawable.icons_services_on,
            imageResourceOff = R.drawable.icons_services_off,
        ) { index->
            onClick.invoke(index)
        }
        ApparkaNavigationBarItem(
            index = 2,
            selectedItem = selectedItem ,
            titleResourceId = R.string.home_label03,
            imageResourceOn = R.drawable.icons_profile_on,
            imageResourceOff = R.drawable.icons_profile_off,
        ) { index->
            onClick.invoke(index)
        }
    }
}

@Composable
private fun RowScope.ApparkaNavigationBarItem(
    index: Int = 0,
    selectedItem: Int = 0,
    titleResourceId: Int = 0,
    imageResourceOn: Int = 0,
    imageResourceOff: Int = 0,
    onClick:(index:Int)->Unit) {

    // An item is highlighted only when its index equals selectedItem. For example, with
    // selectedItem = 2 only the third item is drawn as selected.
    val isSelected = (selectedItem == index)

    // brush1 colors the label text: the shared gradient when selected, solid apparka_color5
    // otherwise.
    val brush1: Brush = if (isSelected) apparkaBrush2 else SolidColor(apparka_color5)
    // brush2 colors the underline. Using Transparent instead of dropping the box keeps the 2 dp
    // bar in the layout, so labels do not shift vertically when the selection moves.
    val brush2: Brush = if (isSelected) apparkaBrush2 else SolidColor(Color.Transparent)

    // A selected icon is swapped to its "on" drawable and tinted with a fixed color. An unselected
    // one keeps the drawable's own colors because the filter is null. The title string also serves
    // as the icon's content description.
    NavigationBarItem(
        selected = isSelected,
        onClick = {
            onClick.invoke(index)
        },
        icon = {
            Image(
                painter = painterResource(id = if(isSelected) imageResourceOn else imageResourceOff),
                contentDescription = stringResource(id = titleResourceId),
                colorFilter = if(isSelected) ColorFilter.tint(Color(0xFF1B1462)) else null
            )
        },
        label = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is resolved from the same resource id used for the content
                // description, so the label and the accessibility text stay identical.
                Text(
                    text = stringResource(id = titleResourceId),
                    style = apparkaLabel10Style500.copy(brush = brush1, letterSpacing = 0.16.sp.nonScaledSp)
                )
                // A 30 by 2 dp underline beneath the label, visible only through brush2.
                Box(modifier = Modifier
                    .width(width = 30.dp)
                    .height(height = 2.dp)
                    .background(brush2),
                    contentAlignment = Alignment.TopStart) {

                }
            }
        }
    )
}

/**
 * Lays out the body for the current tab inside a ConstraintLayout. It also hosts the terms popup
 * and loading indicator, which are drawn on every tab.
 */
@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = hiltViewModel(),
    navController: NavController = rememberNavController(),
    walletBalanceModel: WalletBalanceModel? = WalletBalanceModel(
        portalesPassId = "111",
        balance = 2000.00
    ),
    selectedItem: Int = 0
) {
    ConstraintLayout (
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
    ) {
        // screenWidthDp comes from the current Configuration and is already in dp.
        val config = LocalConfiguration.current
        val screenWidth = config.screenWidthDp
        // Both guidelines sit 16 dp in from the edges. Each tab's width spans between them, so a
        // 360 dp wide screen gives a content width of 328 dp.
        val startGuideline = createGuidelineFromStart(16.dp)
        val endGuideline = createGuidelineFromEnd(16.dp)
        // Each tab has its own reference, and only the one for the composed branch is constrained.
        val (contenido, inicio, servicios, cuenta) = createRefs()
        // Each flow is collected into Compose state, so any emission recomposes this layout and
        // the lambdas that read the value.
        val uiBalanceState by viewModel.uiBalanceState.collectAsStateWithLifecycle()
        val uiPuntosState by viewModel.uiPuntosState.collectAsStateWithLifecycle()
        val uiProductosState by viewModel.uiProductosState.collectAsStateWithLifecycle()
        val uiPromocionesState by viewModel.uiPromocionesState.collectAsStateWithLifecycle()
        val uiTerminosState by viewModel.uiTerminosState.collectAsStateWithLifecycle()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Runs loadBalanceState once each time HomeContent enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadBalanceState()
        }
        // Visibility follows flagTerminos and is null until the terms state holds data. Each
        // checkbox reads its value from the view model and writes back through the matching update
        // method, so the form state lives in the view model. onDone passes the current validity
        // flag back for evaluation.
        TerminosPopup(
            showPopupMenu = uiTerminosState.data?.flagTerminos,

            isCheckTerminos = viewModel.isCheckedTerms,
            onCheckTerminosChange = { isChecked ->
                viewModel.updateIsCheckedTerms(isChecked)
            },

            isCheckPolitica = viewModel.isCheckedPolicy,
            onCheckPoliticaChange = { isChecked ->
                viewModel.updateIsCheckedPolicy(isChecked)
            },

            isCheckDataPersonal = viewModel.isPersonalData,
            onCheckDataPersonalChange = { isChecked ->
                viewModel.updateIsPersonalData(check = isChecked)
            },

            isValidForm = viewModel.isPopupDataValid,
            onDone = {
                viewModel.evalPopupDataValid(isPopupDataValid = viewModel.isPopupDataValid)
            }
        )
        // The loading indicator is driven only by the general uiState, not by the per-section
        // states.
        ShowLoading(
            shouldShow = uiState.isLoading
        )
        // Only the branch for the current tab is composed, and switching tabs removes the previous
        // tab's content from composition.
        when(selectedItem){
            0 -> {
                // The header and footer are passed as lambdas. HomeContentBalance and
                // ProductosSectionContent are called with rememberUpdatedState wrappers and their
                // results are invoked immediately, so the header and footer draw with the latest
                // collected state.
                InicioContent(
                    modifier = Modifier
                        .constrainAs(inicio) {
                            if(screenWidth.dp>=390.dp) {
                                top.linkTo(anchor = parent.top, margin = 96.dp)
                                start.linkTo(anchor = startGuideline, margin = 0.dp)
                                end.linkTo(anchor = endGuideline, margin = 0.dp)
                            }else {
                                top.linkTo(anchor = parent.top, margin = 96.dp)
                                start.linkTo(anchor = startGuideline, margin = 0.dp)
                                end.linkTo(anchor = endGuideline, margin = 0.dp)
                            }
                            // Linking bottom to the parent and using fillToConstraints on both
                            // axes makes the tab fill the space from 96 dp below the top down to
                            // the bottom edge, between the guidelines.
                            bottom.linkTo(anchor = parent.bottom, margin = 0.dp)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        },
                    controller = navController,
                    header = { HomeContentBalance(viewModel, rememberUpdatedState(uiBalanceState))() },
                    footer = { ProductosSectionContent(rememberUpdatedState(uiProductosState))() },
                    manager = viewModel.sessionManager
                )
            }
            1 -> {
                // Unlike tabs 0 and 2, this tab starts at the top with no 96 dp offset.
                ServicesContent(
                    modifier = Modifier
                        .constrainAs(servicios) {
                            if(screenWidth.dp>=390.dp) {
                                top.linkTo(anchor = parent.top, margin = 0.dp)
                                start.linkTo(anchor = startGuideline, margin = 0.dp)
                                end.linkTo(anchor = endGuideline, margin = 0.dp)
                            }else {
                                top.linkTo(anchor = parent.top, margin = 0.dp)
                                start.linkTo(anchor = startGuideline, margin = 0.dp)
                                end.linkTo(anchor = endGuideline, margin = 0.dp)
                            }
                            bottom.linkTo(anchor = parent.bottom, margin = 0.dp)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        },
                    navController = navController,
                    header = { KilometrosAcumuladosCardWithData(puntosModel = uiPuntosState.data) },
                    footer = { HomeContentPromociones(rememberUpdatedState(uiPromocionesState))() },
                    isApparkilometrosEnabled = uiPuntosState.isSuccess && uiPuntosState.data != null
                )
            }
            2 -> {
                // The account tab gets the view model and nav controller directly, so its actions
                // go through the same instance as the other tabs.
                AccountContent(
                    modifier = Modifier
                        .constrainAs(cuenta) {
                            top.linkTo(anchor = parent.top, margin = 96.dp)
                            start.linkTo(anchor = startGuideline, margin = 0.dp)
                            end.linkTo(anchor = endGuideline, margin = 0.dp)
                            bottom.linkTo(anchor = parent.bottom, margin = 0.dp)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        },
                    viewModel = viewModel,
                    navController = navController
                )
            }
        }
    }
}

/**
 * Paints an animated diagonal gradient behind the modified element. The three colors are light
 * gray at 0.6, 0.2 and 0.6 alpha, so a lighter streak appears to slide across.
 */
@Composable
internal fun Modifier.shimmerEffect(): Modifier {
    // The transition keeps running for as long as this modifier stays in composition.
    val transition = rememberInfiniteTransition()

    // startOffset rises linearly from 0 to 1000 in 1200 ms, then jumps back to 0 because the
    // repeat mode is Restart. At 600 ms it is 500.
    val startOffset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = 1200,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The gradient runs in pixels from (s, s) to (s + 200, s + 200). At s = 500 it spans (500,
    // 500) to (700, 700). Outside that band the default Clamp tile mode extends the 0.6 alpha end
    // colors, so only the band's middle is lighter.
    val gradient = Brush.linearGradient(
        colors = listOf(
            Color.LightGray.copy(alpha = .6f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = .6f)
        ),
        start = Offset(
            x = startOffset,
            y = startOffset
        ),
        end = Offset(
            x = startOffset + 200f,
            y = startOffset + 200f
        )
    )
    // Returns a new modifier with the background appended after whatever modifiers precede this
    // call in the chain.
    return this.background(gradient)
}
