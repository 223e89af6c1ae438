/*
 * Renders the card list screen as a composable lambda object, wiring each list action to a wrapper
 * around viewModel. It shows the cards, a loading overlay and an error dialog. It also starts an
 * external flow through an activity-result launcher. That launch needs two things at once: the
 * token state has succeeded and the loadingSelriNix flag is true. When both hold, one effect
 * clears the flag and another starts the flow with the token.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.cards.model.CardModel
import pe.jaltavex.portales.features.shared.web20.Card20Contract
import pe.jaltavex.portales.screens.MainViewState

internal class CardListScreenScaffoldContent(
    private val viewModel: CardViewModel,
    private val listCardsState: State<MainViewState<List<CardModel>>>,
    private val loadingSelriNix: MutableState<Boolean>,
    private val uiState: State<MainViewState<String>>,
    private val openDialog: MutableState<Boolean>,
    private val tokenSdkState: State<MainViewState<String>>
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The launcher is remembered across recompositions, and its results go to LauncherCallback
        // with the view model.
        val launcher = rememberLauncherForActivityResult(contract = Card20Contract(), onResult = LauncherCallback(viewModel))
        CardListContent(
            modifier = Modifier,
            cards = listCardsState.value.data.orEmpty(),
            addCard = StartSelriNixLoading(viewModel, loadingSelriNix),
            onSetDefaultToken = UpdateDefaultCard(viewModel),
            onDeleteToken = RemoveCard(viewModel)
        )
        ShowLoading(uiState.value.isLoading)
        // No error dialog for unauthorized responses
        val wasLogout = uiState.value.message.contains("401", true) ||
                uiState.value.message.contains("Unauthorized", true)
        // The match ignores case, so a message such as "HTTP 401" or "unauthorized" keeps the
        // dialog hidden even when showDialog is true.
        if (uiState.value.showDialog && wasLogout.not()) {
            Dialog(
                onDismissRequest = EmptyAction,
                content = { ScaffoldDialogs(openDialog, uiState, viewModel)() }
            )
        }
        if (tokenSdkState.value.isSuccess && loadingSelriNix.value) {
            // Keyed on Unit, this runs once each time the branch enters composition.
            LaunchedEffect(Unit) { stopSelriNixLoading(loadingSelriNix) }
            // Keyed on the token, so a new token relaunches the flow while the branch stays
            // composed.
            LaunchedEffect(
                tokenSdkState.value.data
            ) { launchSelriNixSdk(viewModel, launcher, tokenSdkState, loadingSelriNix) }
        }
    }
}
