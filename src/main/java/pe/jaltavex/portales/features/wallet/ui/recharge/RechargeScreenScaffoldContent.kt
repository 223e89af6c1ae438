/*
 * Renders the wallet recharge form and runs the card payment flow around it, then overlays a
 * loading indicator and any global dialog from uiState. A recharge tap sets loadingSelriNix and
 * calls viewModel.recharge(). Once getOrderNumber reports success while that flag is still set,
 * the order number becomes a payment config that is handed to the SDK launcher. The launcher
 * callback sends the SDK result back through a second recharge call, or only turns loading off
 * when there is nothing to send. A failure in either the launch or the callback becomes a recharge
 * carrying an error payload, with the error dialog suppressed.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.shared.web20.Card20Contract
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkErrorReporter
import pe.jaltavex.portales.screens.MainViewState

/** Contenido del Scaffold del recargo. */
internal class RechargeScreenScaffoldContent(
    private val viewModel: WalletRechargeViewModel,
    private val navController: NavController,
    private val listCardsState: androidx.compose.runtime.State<MainViewState<List<PaymentTokenModel>>>,
    private val razonHasError: androidx.compose.runtime.State<Boolean>,
    private val rucHasError: androidx.compose.runtime.State<Boolean>,
    private val isValidForm: androidx.compose.runtime.State<Boolean>,
    private val loadingSelriNix: MutableState<Boolean>,
    private val getOrderNumber: androidx.compose.runtime.State<MainViewState<String>>,
    private val uiState: androidx.compose.runtime.State<MainViewState<String>>,
    private val openDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    /**
     * All state comes from the constructor's State holders; the launcher is the only thing
     * remembered here.
     */
    @Composable
    override fun invoke() {
        // The launcher is registered on every composition, outside any condition, so it is ready
        // before the order-number block below calls launch.
        val cardLauncher =
            rememberLauncherForActivityResult(
                contract = Card20Contract(),
            ) { sdkResult ->
                try {
                    // A null result from selrinixPaymentUiArgs means there is nothing to report to
                    // the backend.
                    val ui = viewModel.selrinixPaymentUiArgs(sdkResult)
                    if (ui != null) {
                        // This second recharge call carries the SDK JSON, and the view model's
                        // mapping decides whether the error dialog appears and which gateway
                        // message it shows.
                        viewModel.recharge(
                            cardResponse = ui.sdkJsonForBackend,
                            suppressErrorDialog = ui.suppressErrorDialog,
                            errorMessage = ui.userFacingGatewayMessage,
                        )
                    } else {
                        // No backend call is made here, so only the loading state needs clearing.
                        viewModel.loadingOff()
                    }
                } catch (e: Exception) {
                    // A failure while reading the SDK result still reaches the backend as a
                    // recharge carrying an error payload, with the error dialog kept closed.
                    viewModel.recharge(
                        cardResponse =
                            SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                                phase = "wallet_selrinix_launcher_callback",
                                error = e,
                                originalSdkResponse = sdkResult?.sdkResponseForSetPagar(),
                                activityResultCode = sdkResult?.resultCode,
                            ),
                        suppressErrorDialog = true,
                    )
                }
            }
        // The recharge tap sets loadingSelriNix; recharge() asks for the order number when the card
        // and amount need the SDK. The guard below needs both the flag and a successful order number.
        RechargeContent(
            modifier = Modifier,
            navController = navController,
            currentUser = viewModel.currentUser,
            isValid = isValidForm.value,
            cards = listCardsState.value.data.orEmpty(),
            cardSelected = viewModel.cardSelected,
            onSelectedItem = viewModel::updateCardSelected,
            razonSocial = viewModel.razonSocial,
            isRazonSocialValid = !razonHasError.value,
            ruc = viewModel.ruc,
            rucIsValid = !rucHasError.value,
            isInvoice = viewModel.isInvoice,
            onInvoiceCheckedChange = viewModel::updateInvoice,
            onRucChange = viewModel::updateRuc,
            onRazonSocialChange = viewModel::updateRazonSocial,
            amount = viewModel.amount,
            onAmountChange = viewModel::updateAmount,
            onRecharge = {
                loadingSelriNix.value = true
                viewModel.recharge()
            },
            isRememberInvoice = viewModel.isRememberInvoice,
            onRememberInvoiceCheckedChange = viewModel::updateRememberInvoice,
        )

        // --------------------------------------------------------
        // Obtención del número de orden
        // --------------------------------------------------------
        if (getOrderNumber.value.isSuccess() && loadingSelriNix.value) {
            // Clearing the flag makes the guard false on the next recomposition, so a tap leads to
            // one SDK launch and not to a launch on every recomposition while the order number
            // stays successful.
            LaunchedEffect(Unit) {
                loadingSelriNix.value = false
            }
            // Keyed on the order number, so a different number restarts this effect.
            LaunchedEffect(getOrderNumber.value.data) {
                try {
                    // A null config means no payment configuration was found for this order
                    // number.
                    val paymentConfig = viewModel.getPaymentConfig(getOrderNumber.value.data)
                    if (paymentConfig != null) {
                        // The SDK result returns through the cardLauncher callback above.
                        cardLauncher.launch(paymentConfig)
                    } else {
                        viewModel.showError("No se encontraron configuraciones de pago. Por favor, intenta nuevamente más tarde.")
                    }
                } catch (e: Exception) {
                    // Uses the phase "wallet_selrinix_launch" and no SDK response, which keeps
                    // launch failures apart from callback failures in the payload.
                    viewModel.recharge(
                        cardResponse =
                            SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                                phase = "wallet_selrinix_launch",
                                error = e,
                            ),
                        suppressErrorDialog = true,
                    )
                }
            }
        }

        // --------------------------------------------------------
        // Loading
        // --------------------------------------------------------
        ShowLoading(uiState.value.isLoading)

        // --------------------------------------------------------
        // Diálogos globales
        // --------------------------------------------------------
        if (uiState.value.showDialog) {
            // An empty onDismissRequest ignores back presses and outside taps, so the dialog stays
            // until uiState.showDialog turns false.
            Dialog(
                onDismissRequest = {},
                content = {
                    RechargeScreenScaffoldDialogs(
                        openDialog = openDialog,
                        uiState = uiState,
                        navController = navController,
                        viewModel = viewModel,
                    )()
                },
            )
        }
    }
}
