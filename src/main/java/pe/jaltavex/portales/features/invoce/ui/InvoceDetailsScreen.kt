/*
 * Shows a form with razonSocial and ruc fields and a submit button, backed by an injected view
 * model. InvoceDetailsScreen reads the two field values and collects the view model's UI state,
 * per-field error flags and form validity as lifecycle-aware state. It derives an expired-session
 * flag and a dialog flag, then hands all of it to InvoceDetailsScreenBody inside the app scaffold.
 * InvoceDetailsContent is the stateless layout: it draws the inputs and the button only from its
 * parameters and reports edits and taps through callbacks.
 */
package pe.jaltavex.portales.features.invoce.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.ui.theme.apparka_color18

@Composable
fun InvoceDetailsScreen(
    viewModel: InvoceDetailsViewModel = hiltViewModel(),
    navController: NavController
) {
    val context = LocalContext.current
    LogoutReceiver(context, navController)

    val ruc = viewModel.ruc.value
    val razonSocial = viewModel.razonSocial.value
    // Collection pauses while the lifecycle is below STARTED, so uiState, the error flags and
    // isValidForm keep their last value while the screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // remember has no keys, so openDialog takes showDialog only on the first composition, and
    // later changes to uiState.showDialog do not update it.
    val openDialog = remember { mutableStateOf(uiState.value.showDialog) }
    val rucHasError = viewModel.rucHasError.collectAsStateWithLifecycle()
    val razonHasError = viewModel.razonHasError.collectAsStateWithLifecycle()
    val isValidForm = viewModel.isValidForm.collectAsStateWithLifecycle()

    // An expired session is reported as a 401 / Unauthorized message
    val is401Message = uiState.value.message.contains("401", ignoreCase = true) ||
        uiState.value.message.contains("Unauthorized", ignoreCase = true)

    // The exit action uses launchSingleTop, so if PaymentMenuScreen is already on top of the back
    // stack it is reused instead of being pushed again.
    ApparkaScaffold(
        onClickExitApp = { navController.navigate("PaymentMenuScreen") { launchSingleTop = true } },
        title = R.string.invoce_details_label1,
    ) {
        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            // InvoceDetailsScreenBody returns a composable lambda that the trailing () calls at
            // once. The error, validity and UI states are passed as State objects, so the body
            // reads their current values itself.
            InvoceDetailsScreenBody(
                viewModel,
                razonSocial,
                ruc,
                is401Message,
                rucHasError,
                razonHasError,
                isValidForm,
                uiState,
                openDialog
            )()
        }
    }
}

/**
 * Every value and error flag comes from the parameters and every edit leaves through a callback.
 * With the defaults it renders an empty form whose button gets enabled = false.
 */
@Composable
fun InvoceDetailsContent(
    modifier: Modifier = Modifier,
    razonSocial: String = "",
    ruc: String = "",
    onRazonSocialChange: (String) -> Unit = {},
    onRucChange: (String) -> Unit = {},
    onUpdate: () -> Unit = {},
    rucHasError: Boolean = false,
    razonHasError: Boolean = false,
    isValidForm: Boolean = false
) {
    ConstraintLayout(
        modifier = modifier
            .background(apparka_color18)
            .fillMaxSize()
    ) {
        // This guideline at 0 dp, together with the link below, pins the column's top edge to the
        // top of the layout.
        val guideline = createGuidelineFromTop(0.dp)
        val content = createRef()

        // The block is keyed on guideline, so it is rebuilt only when that reference changes, not
        // on every recomposition.
        val contenido = remember<ConstrainScope.() -> Unit>(guideline) {
            {
                top.linkTo(guideline)
            }
        }

        // Scroll is applied before padding, so the 16 dp padding lies inside the scrolled content
        // and moves with it.
        Column(
            modifier = Modifier
                .constrainAs(content, contenido)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScreenTitle3(
                title = R.string.invoce_details_label2,
            )

            Spacer(modifier = Modifier.height(24.dp))

            ApparkaInputTextV2(
                modifier = Modifier.fillMaxWidth(),
                value = razonSocial,
                label = stringResource(R.string.invoce_details_label3),
                onValueChange = onRazonSocialChange,
                isError = razonHasError,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                maxLines = 1,
                limit = 100
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The text goes to onRucChange without any filtering here, so checking ruc is left to
            // the caller, which reports back through rucHasError.
            ApparkaInputTextV2(
                modifier = Modifier.fillMaxWidth(),
                value = ruc,
                label = stringResource(R.string.invoce_details_label4),
                onValueChange = { onRucChange(it) },
                isError = rucHasError,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
                maxLines = 1,
                limit = 11
            )

            Spacer(modifier = Modifier.height(70.dp))

            // isValidForm is passed as enabled, so the button follows the validity computed by the
            // caller; this layout does not check the fields itself.
            ApparkaButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.invoce_details_label5),
                onClick = onUpdate,
                enabled = isValidForm
            )
        }
    }
}
