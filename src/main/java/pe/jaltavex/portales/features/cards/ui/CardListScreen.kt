/*
 * Shows the user's saved cards and lets them add a card, mark one as the default or delete one.
 * CardListScreen sets up a logout receiver and then hands off to CardListScreenScaffold. That
 * scaffold collects the view model's UI, card-list and token flows as lifecycle-aware state and
 * passes them, with two local states, to CardListScreenScaffoldContent. CardListContent lays out a
 * title, an add button and a lazy list in which CardItemContent draws each CardModel and sends
 * taps back through the caller's callbacks. Back navigation flags the previous entry and returns
 * to whichever known screen opened this one.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.application.domain.TokenBrand
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.apparkaLabel01Style700
import pe.jaltavex.portales.components.apparkaLabel04Style700
import pe.jaltavex.portales.features.cards.model.CardModel
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color19
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.util.Constants

/**
 * Entry composable for the route; the view model defaults to the Hilt-provided instance, so a
 * caller can pass its own instead.
 */
@Composable
fun CardListScreen(
    navController: NavController,
    model: CardViewModel = hiltViewModel()
) {
    LogoutReceiver(LocalContext.current, navController)

    CardListScreenScaffold(
        navController = navController,
        model = model
    )
}

/**
 * Turns the view model's flows into Compose state and wires the back-press routing. The content is
 * drawn only through the function returned by CardListScreenScaffoldContent.
 */
@Composable
fun CardListScreenScaffold(
    navController: NavController,
    model: CardViewModel = hiltViewModel()
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so values
    // emitted while the screen is stopped are picked up when it starts again.
    val curatedCardListScaffoldState = model.uiState.collectAsStateWithLifecycle()
    // A local flag that starts false and is held with remember, so it survives recomposition but
    // not a configuration change.
    val loadingSelriNixState = remember { mutableStateOf(false) }
    val cardListScaffoldState = model.listCards.collectAsStateWithLifecycle()
    val tokenSDKState = model.getTokenSDK.collectAsStateWithLifecycle()
    // Seeded from showDialog only on the first composition. remember has no key, so later uiState
    // changes do not reset this value on their own.
    val alertState = remember { mutableStateOf(curatedCardListScaffoldState.value.showDialog) }

    ApparkaScaffold(
        onBackPress = {

            val from = navController.previousBackStackEntry?.destination?.route

            // Ask the previous screen to reload its cards
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set("update_cards", true)

            when (from) {
                "SubscriptionAccountsScreen" -> {
                    // popUpTo with inclusive = false keeps the existing entry and drops everything
                    // above it; launchSingleTop then shows that entry instead of a new copy.
                    navController.navigate("SubscriptionAccountsScreen") {
                        popUpTo("SubscriptionAccountsScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                }
                "TicketScannerScreen" -> {
                    // Each branch follows the same pattern: it navigates to the route it matched
                    // and pops back to that same route, so the caller's existing entry is reused.
                    navController.navigate("TicketScannerScreen") {
                        popUpTo("TicketScannerScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                }
                "WalletRechargeScreen" -> {
                    navController.navigate("WalletRechargeScreen") {
                        popUpTo("WalletRechargeScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                }
                "SoatNewScreen" -> {
                    navController.navigate("SoatNewScreen") {
                        popUpTo("SoatNewScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                }
                "ReservaScreen" -> {
                    navController.navigate("ReservaScreen") {
                        popUpTo("ReservaScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                }
                "SuscriptorPaysScreen" -> {
                    navController.navigate("SuscriptorPaysScreen") {
                        popUpTo("SuscriptorPaysScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                }
                else -> {
                    // Fallback for any other route, including null when there is no previous
                    // entry. For example, opening this screen as the first destination sends
                    // back-press to PaymentMenuScreen.
                    navController.navigate("PaymentMenuScreen") {
                        popUpTo("PaymentMenuScreen") { inclusive = false }
                        launchSingleTop = true
                    }
                }
            }

        },
        headerTitle = R.string.cards_label01
    ) {

        Surface(modifier = Modifier.fillMaxSize()) {
            // CardListScreenScaffoldContent returns a function, and the trailing () calls it at
            // once inside the Surface. The argument order must match its parameter list.
            CardListScreenScaffoldContent(model,cardListScaffoldState,loadingSelriNixState,curatedCardListScaffoldState,alertState,tokenSDKState)()
        }

    }
}

/**
 * Stateless layout that takes the card list and the three actions as parameters. Every parameter
 * has a default, so it can be called with an empty list. The modifier parameter goes on the title
 * and the button, not on the root layout.
 */
@Composable
fun CardListContent(
    modifier: Modifier = Modifier,
    cards: List<CardModel> = emptyList(),
    addCard: () -> Unit = {},
    onSetDefaultToken: (CardModel) -> Unit = { _ -> },
    onDeleteToken: (CardModel) -> Unit = { _ -> },
) {
    ConstraintLayout(
        modifier = Modifier
            .background(apparka_color18)
            .fillMaxSize()
    ) {
        // One reference for each constrained child: the title, the add button and the box that
        // holds the list.
        val (textMethodsTitle, buttonAddMethods, rowLazyCards) = createRefs()

        val configuration = LocalConfiguration.current
        // Width in dp, used only to size the add button. For example, 300 gives 120.dp and 360
        // gives 160.dp.
        val screenWidth = configuration.screenWidthDp
        // A shared top line at 24.dp and insets of 16.dp on each side align the title, the button
        // and the list.
        val guideline24 = createGuidelineFromTop(24.dp)
        val guideline16Start = createGuidelineFromStart(16.dp)
        val guideline16End = createGuidelineFromEnd(16.dp)

        // The title runs from the start inset up to the button's start, and fillToConstraints
        // makes it take exactly that span.
        ScreenTitle3(
            modifier = modifier.constrainAs(textMethodsTitle) {
                start.linkTo(guideline16Start)
                top.linkTo(guideline24)
                end.linkTo(buttonAddMethods.start)
                bottom.linkTo(buttonAddMethods.top, margin = 9.dp)
                width = Dimension.fillToConstraints
            },
            title = R.string.cards_label02)

        // The button has only a top constraint. remember(addCard) keeps the same click lambda
        // until the caller passes a different addCard.
        ApparkaButton(modifier = modifier
            .constrainAs(buttonAddMethods) {
                top.linkTo(guideline24)
            }
            .width(if (screenWidth <= 300) 120.dp else 160.dp),
            title = stringResource(R.string.cards_label03),
            icon = R.drawable.icons_plus_white,
            fontSize = 14.sp,
            onClicked = remember(addCard) {
                { addCard() }
            }
        )

        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .constrainAs(rowLazyCards) {
                    start.linkTo(guideline16Start)
                    // The list begins 18.dp below the title and reaches the parent's bottom.
                    // Because both of its sizes fill the constraints, the LazyColumn gets a
                    // bounded area to scroll in.
                    top.linkTo(textMethodsTitle.bottom, margin = 18.dp)
                    end.linkTo(guideline16End)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        ) {
            // Lazy Column
            LazyColumn(
                contentPadding = PaddingValues(
                    start = 0.dp,
                    end = 0.dp,
                    top = 12.dp,
                    bottom = 12.dp
                ),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {

                // No key is given, so rows are identified by position. After a delete, every later
                // card moves into the slot of the row before it.
                items(
                    items = cards
                ) { cardItem ->
                    CardItemContent(
                        model = cardItem,
                        onSetDefaultToken = onSetDefaultToken,
                        onDeleteToken = onDeleteToken
                    )
                }

            }
        }
    }
}

/**
 * Draws one card: the brand icon and default marker, the card number, and a delete row. Taps pass
 * this exact model back to the caller.
 */
@Composable
internal fun CardItemContent(
    model: CardModel = Constants.defaultCardModel,
    onSetDefaultToken: (CardModel) -> Unit = { _ -> },
    onDeleteToken: (CardModel) -> Unit = { _ -> },
) {

    // The 10.dp elevation sets each card apart from the colored background behind the list.
    Card(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 10.dp,
        )
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // The brand string is compared with each TokenBrand's value. Any other value,
                // including null, falls back to the generic card icon.
                val drawableRes = when (model.brand) {
                    TokenBrand.VISA.value -> R.drawable.icons_card_visa
                    TokenBrand.MASTERCARD.value -> R.drawable.icons_card_mastercard
                    else -> R.drawable.icons_card
                }

                Image(
                    painter = painterResource(drawableRes),
                    contentDescription = stringResource(R.string.image_default_content_description),
                    modifier = Modifier
                        .width(25.dp)
                        .height(22.dp),
                    contentScale = ContentScale.FillBounds,
                )

                // The weighted spacer takes up the free width, which pushes the default marker to
                // the row's end.
                Spacer(modifier = Modifier.weight(1f))

                // The marker only shows isDefult; tapping it does not change it here. It changes
                // only when the caller supplies an updated model.
                Image(
                    painter =
                    painterResource(
                        if (model.isDefult) {
                            R.drawable.icons_card_selected
                        } else {
                            R.drawable.icons_card_unselected
                        }
                    ),
                    contentDescription = stringResource(R.string.image_default_content_description),
                    modifier = Modifier
                        .width(25.dp)
                        .height(22.dp)
                        .clickable(onClick = remember(onSetDefaultToken, model) {
                            {
                                // The lambda is remembered with both the callback and the model as
                                // keys. A new CardModel instance rebuilds it, so the tap never
                                // reports an older model.
                                onSetDefaultToken(model)
                            }
                        }),
                    contentScale = ContentScale.FillBounds,
                )

            }

            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null pan is shown as an empty string. An empty one stays empty as well.
                val cardNumber: String = model.pan?.takeIf {
                    it.isNotEmpty()
                } ?: ""

                // Weight 1f lets the number take the whole row width.
                Text(
                    text = cardNumber,
                    style = apparkaLabel01Style700.copy(
                        color = apparka_color2
                    ),
                    modifier = Modifier.weight(1f)
                )
            }

            // The whole row is the delete target, not just the icon, which gives a wider tap area.
            // It is keyed the same way as the default marker.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 9.dp)
                    .clickable(
                        onClick = remember(onDeleteToken, model) {
                            {
                                // The callback receives the model as it was rendered in this
                                // composition.
                                onDeleteToken(model)
                            }
                        }),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.icons_delete),
                    contentDescription = stringResource(R.string.image_default_content_description),
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    contentScale = ContentScale.Crop,
                )
                // The label is kept to a single line and cut with an ellipsis if it is too long
                // for the centered row.
                Text(
                    text = stringResource(R.string.cards_label04),
                    style = apparkaLabel04Style700.copy(
                        color = apparka_color19
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

        }

    }
}
