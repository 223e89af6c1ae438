/*
 * Shows the SOAT purchase summary (user name, vehicle, total price, validity range), lets the user
 * pick a stored card and starts payment. On entry it requests the Web20 settings and, when asked
 * to, the card list. The pay button either calls doBuy(null) directly or, when payWithSDK() is
 * true, requests an order number. A successful order number, together with the local
 * loadingSelriNix flag, launches the Selrinix activity through Card20Contract. Its result is
 * turned by selrinixPaymentUiArgs into a doBuy call, and exceptions from launching or from the
 * callback reach doBuy as error payloads from SelrinixSdkErrorReporter.
 */
package pe.jaltavex.portales.features.soat.ui.register

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.features.pickcard.ui.PickCard
import pe.jaltavex.portales.features.shared.web20.Card20Contract
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkErrorReporter
import pe.jaltavex.portales.features.shared.web20.ResponseModel
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color8
import pe.jaltavex.portales.util.Constants

/**
 * Public entry point that only forwards to NewPaymentContent; when no arguments are passed, the
 * defaults create a new NavController and a Hilt-provided SoatNewViewModel.
 */
@Composable
fun SoatNewPaymentContent(
    navController: NavController = rememberNavController(),
    viewModel: SoatNewViewModel = hiltViewModel(),
    updateCards: Boolean = false
) {
    NewPaymentContent(navController, viewModel, updateCards)
}

@Composable
private fun NewPaymentContent(
    navController: NavController = rememberNavController(),
    viewModel: SoatNewViewModel = hiltViewModel(),
    updateCard: Boolean = false
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Set to true only by the pay button and cleared once the launch branch below is composed, so
    // each tap can open the SDK at most once.
    var loadingSelriNix by remember { mutableStateOf(false) }
    val listStateCards by viewModel.listStateCards.collectAsStateWithLifecycle()
    // Seeded from updateCard on first composition only, because remember has no key; later changes
    // to the parameter are ignored.
    var updateCardsNext by remember { mutableStateOf(updateCard) }
    val dataOrderNumber by viewModel.getOrderNumber.collectAsStateWithLifecycle()
    val dataIsLoadingWeb20Settings by viewModel.isLoadingWeb20Settings.collectAsStateWithLifecycle()
    val data = uiState.data

    // Keyed on Unit, so it runs once each time this composable enters composition and reads
    // updateCardsNext at that moment; a false value skips reloading the cards.
    LaunchedEffect(Unit) {
        viewModel.doGetWeb20Settings()
        if (updateCardsNext) {
            viewModel.doListCards()
        }
    }

    // Overlay shown while the Web20 settings request is in progress.
    ShowLoading(dataIsLoadingWeb20Settings)

    // verticalScroll comes after padding, so the padding stays outside the scrolling area;
    // heightIn keeps the column between 100dp and 900dp.
    Column(
        modifier = Modifier
            .heightIn(min = 100.dp, max = 900.dp)
            .background(apparka_color18)
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Registered unconditionally during composition so that the conditional launch effect
            // below can call launcher.launch.
            val launcher = rememberLauncherForActivityResult(Card20Contract()) { response ->
                try {
                    // A null result from selrinixPaymentUiArgs means there is nothing to send to the
                    // backend, so only the loading state is cleared.
                    viewModel.selrinixPaymentUiArgs(response)?.let { args ->
                        viewModel.doBuy(
                            args.sdkJsonForBackend,
                            args.suppressErrorDialog,
                            args.userFacingGatewayMessage
                        )
                    } ?: viewModel.loadingOff()
                } catch (e: Exception) {
                    // A failure inside the result handling is still sent to the backend; response
                    // may be null, so the original SDK response and result code are read
                    // null-safely and passed as null in that case, with true as the second doBuy
                    // argument.
                    viewModel.doBuy(
                        SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                            phase = "soat_selrinix_launcher_callback",
                            error = e,
                            originalSdkResponse = response?.sdkResponseForSetPagar(),
                            activityResultCode = response?.resultCode,
                        ),
                        true,
                    )
                }
            }
            // Once the pay button requested an order number, open the Selrinix SDK with it
            if (dataOrderNumber.isSuccess) {
                // loadingSelriNix is set only by the pay button. Requiring it keeps a successful
                // order number that is still in state from reopening the SDK on a later
                // recomposition.
                if (loadingSelriNix) {
                    // Clears the flag as soon as this branch is composed; a later recomposition
                    // with the same successful order number therefore does not enter the branch
                    // again.
                    LaunchedEffect(Unit) {
                        loadingSelriNix = false
                    }
                    // Keyed on the order-number data. The !! relies on a successful state carrying
                    // data, and a null config from getPaymentConfig means nothing is launched.
                    LaunchedEffect(dataOrderNumber.data) {
                        try {
                            viewModel.getPaymentConfig(dataOrderNumber.data!!)?.let {
                                launcher.launch(it)
                            }
                        } catch (e: Exception) {
                            // Launch failures are tagged with phase "soat_selrinix_launch" and no
                            // SDK response, which keeps them apart from callback failures tagged
                            // "soat_selrinix_launcher_callback".
                            viewModel.doBuy(
                                SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                                    phase = "soat_selrinix_launch",
                                    error = e,
                                ),
                                true,
                            )
                        }
                    }
                }
            }

            // Header row: the screen title followed by a fixed 82x30dp insurer logo.
            ScreenTitle3(
                null,
                R.string.suscriptor_soat_label05
            )

            Spacer(modifier = Modifier.width(26.dp))

            Image(
                painter = painterResource(id = R.drawable.icons_rimac),
                contentDescription = stringResource(id = R.string.image_default_content_description),
                modifier = Modifier
                    .width(82.dp)
                    .height(30.dp)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Large non-scaled text, so the user's name keeps 28sp regardless of the system font
        // scale.
        Text(
            text = viewModel.nameUser,
            style = apparkaLabel03Style700.copy(
                color = Color.Black,
                fontSize = getNonScaledSp(28.sp),
                lineHeight = getNonScaledSp(26.sp)
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.soat_new_payment_label01),
            style = apparkaLabel03Style400.copy(
                color = Color.Black,
                lineHeight = getNonScaledSp(26.sp)
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.icons_car),
                contentDescription = stringResource(id = R.string.image_default_content_description),
                modifier = Modifier
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Joins the model description and the plate with "- "; each missing value becomes
            // empty, so with no vehicle the text is just "- ".
            Text(
                text = data?.vehiculo?.modelo?.description.orEmpty() + "- " + data?.vehiculo?.vehiclePlate.orEmpty(),
                style = apparkaLabel03Style400.copy(
                    color = Color.Black,
                    lineHeight = getNonScaledSp(26.sp)
                )
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.soat_new_payment_label02),
            style = apparkaLabel03Style400.copy(
                color = Color.Black,
                lineHeight = getNonScaledSp(26.sp)
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The total price goes to Constants.formatPrice, which receives null while uiState has no
        // data yet.
        Text(
            text = Constants.formatPrice(data?.totalPrice),
            style = apparkaLabel03Style700.copy(
                color = Color.Black,
                fontSize = getNonScaledSp(28.sp),
                lineHeight = getNonScaledSp(26.sp)
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The start and end validity are formatted with Constants' toApparkaFormat01 extension and
        // fill the two placeholders of soat_new_payment_label03.
        Text(
            text = stringResource(
                id = R.string.soat_new_payment_label03,
                with(Constants) { data?.startValidity.toApparkaFormat01() },
                with(Constants) { data?.endValidity.toApparkaFormat01() },
            ),
            style = apparkaLabel04Style400.copy(
                color = Color.Black,
                textAlign = TextAlign.Center,
                lineHeight = getNonScaledSp(26.sp)
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.soat_new_payment_label04),
            style = apparkaLabel03Style700.copy(
                color = apparka_color8,
                fontSize = getNonScaledSp(18.sp),
                lineHeight = getNonScaledSp(26.sp)
            )
        )

        // Fixed 250x130dp box that bounds the card picker, which fills its height.
        Box(
            Modifier
                .height(130.dp)
                .width(250.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Shows the loaded cards, or an empty list before they arrive. Selecting a card passes
            // it to updateToken. Choosing "other cards" sets updateCardsNext to false before
            // navigating to the "CardsScreen" route.
            PickCard(
                modifier = Modifier.fillMaxHeight(),
                cardSelected = viewModel.cardSelected,
                cards = listStateCards.data.orEmpty(),
                showOtherCards = true,
                otherCardClick = {
                    updateCardsNext = false
                    navController.navigate("CardsScreen")
                },
                onSelectedItem = viewModel::updateToken
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // loadingSelriNix is raised before the order number is requested, so the launch block above
        // is armed once that request succeeds.
        ApparkaButton(
            text = stringResource(id = R.string.soat_new_payment_label06),
            onClick = {
                loadingSelriNix = true
                if (viewModel.payWithSDK()) {
                    // SDK path: only requests the order number; the launch happens later, when the
                    // order-number state turns successful while loadingSelriNix is still true.
                    viewModel.getOrderNumber()
                } else {
                    // Non-SDK path: buys directly with no SDK payload.
                    viewModel.doBuy(null)
                }
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Footer note under the pay button, centred and drawn in apparka_color8.
        Text(
            text = stringResource(id = R.string.soat_new_payment_label05),
            style = apparkaLabel03Style400.copy(
                color = apparka_color8,
                textAlign = TextAlign.Center,
                lineHeight = getNonScaledSp(26.sp)
            )
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}
