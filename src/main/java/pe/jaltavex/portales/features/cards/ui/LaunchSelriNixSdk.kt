/*
 * Suspending extension that builds a payment config from the current SDK token and hands it to an
 * activity result launcher, whose result later reaches LauncherCallback. If either step throws,
 * loading is switched off and the failure is saved through the view model.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import kotlinx.coroutines.CoroutineScope
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkErrorReporter
import pe.jaltavex.portales.features.shared.web20.ResponseModel
import pe.jaltavex.portales.screens.MainViewState

internal suspend fun CoroutineScope.launchSelriNixSdk(
    viewModel: CardViewModel,
    launcher: ManagedActivityResultLauncher<ConfigRequest, ResponseModel?>,
    tokenSdk: State<MainViewState<String>>,
    loadingSelriNix: MutableState<Boolean>,
) {
    try {
        // tokenSdk.value.data is read at call time, so the latest token state is used; config
        // building and launch share one try, so a failure in either reaches the catch.
        val configRequest = viewModel.getPaymentConfig(tokenSdk.value.data)
        launcher.launch(configRequest)
    } catch (e: Exception) {
        // The SDK could not be opened: stop the spinner and report the failure as an error
        loadingSelriNix.value = false
        // The tag names this launch site in the report, and true is passed as the second argument,
        // as in LauncherCallback's catch path.
        viewModel.save(
            SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                "cards_selrinix_launch",
                e,
            ),
            true,
        )
    }
}
