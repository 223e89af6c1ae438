/*
 * Shows the second step of a reservation form, where the user reviews cancellation questions and a
 * cancellation price, accepts the cancellation policy and picks one of two confirm paths. The
 * public entry point gets a ReservaViewModel from Hilt and hands it to a private scaffold. The
 * scaffold collects the view model's uiState and feeds a stateless content overload with data, the
 * checkbox flag and callbacks. Both confirm buttons stay disabled until the policy checkbox is
 * checked.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCheckTextV2
import pe.jaltavex.portales.components.ApparkaOption
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.reservas.components.LabelWithDataH
import pe.jaltavex.portales.features.reservas.model.ReservaModel
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.util.Constants

@Composable
fun ReservaForm2Content(
    navController: NavController,
    model: ReservaViewModel = hiltViewModel()
) {
    // The same view model instance is passed down, so the scaffold's own hiltViewModel default is
    // not used on this path.
    ReservaForm2Scaffold(controller = navController, model = model)
}

@Composable
private fun ReservaForm2Scaffold(
    controller: NavController,
    model: ReservaViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Reading
    // through the by delegate makes this scaffold recompose whenever uiState emits.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // The back action calls gotoForm1 on the view model rather than popping the NavController.
    ApparkaScaffold(
        onClickBack = { model.gotoForm1() },
        R.string.reservaform2_label01
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // This call resolves to the private overload, because it passes a ReservaModel? named
            // model and no NavController. The checkbox flag is read straight from the view model,
            // not from uiState.
            ReservaForm2Content(
                model = uiState.data,
                isCheckedPolicyCancel = model.isCheckedPolicyCancel,
                onCheckedPolicyCancelOnChanged = model::updateCheckedPolicyCancel,
                onAdquirir = model::gotoConfirmWithSecure,
                onNo = model::gotoConfirmNoSecure,
            )
            // It is placed after the form inside the Surface, so the loading indicator draws on
            // top of the form content.
            ShowLoading(uiState.isLoading)
        }
    }
}

/**
 * A stateless overload: every value and action comes in as a parameter, and the defaults let it be
 * called with no arguments. A null model, or a null cancelacion, sends null to
 * Constants.formatPrice.
 */
@Composable
private fun ReservaForm2Content(
    model: ReservaModel? = null,
    isCheckedPolicyCancel: Boolean = false,
    onCheckedPolicyCancelOnChanged: (Boolean) -> Unit = {},
    onAdquirir: () -> Unit = {},
    onNo: () -> Unit = {},
) {
    // The background is applied before the padding, so the color also fills the 16dp by 12dp
    // margins. verticalScroll comes after the padding, so the content scrolls inside the padded
    // area.
    Column(
        modifier = Modifier
            .background(apparka_color18)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
            .verticalScroll(rememberScrollState())
    ) {

        //titulo principal
        ScreenTitle4(
            title = R.string.reservaform2_label02
        )

        Spacer(modifier = Modifier.height(20.dp))

        // pregunta 1
        ApparkaOption(
            Modifier,
            description = R.string.reservaform2_label03
        )

        Spacer(modifier = Modifier.height(20.dp))

        // pregunta 2
        ApparkaOption(
            Modifier,
            description = R.string.reservaform2_label04
        )

        Spacer(modifier = Modifier.height(20.dp))

        // pregunta 3
        ApparkaOption(
            Modifier,
            description = R.string.reservaform2_label05
        )

        Spacer(modifier = Modifier.height(20.dp))

        ScreenTitle4(
            title = R.string.reservaform2_label07
        )

        Spacer(modifier = Modifier.height(20.dp))

        val cardElevation =
            CardDefaults.elevatedCardElevation(defaultElevation = 4.dp)

        Card(
            colors = CardDefaults.outlinedCardColors(containerColor = Color.White),
            elevation = cardElevation,
        ) {
            Column(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
            ) {

                // The label column is fixed at 160dp, so the price value starts at the same offset
                // whatever the label length.
                LabelWithDataH(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.reservaform2_label13),
                    labelWidth = 160.dp,
                    value = Constants.formatPrice(model?.cancelacion?.importe),
                )

            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The form1 string resources are reused here. Toggling calls back to the view model,
            // and the new value only shows once isCheckedPolicyCancel is read again.
            ApparkaCheckTextV2(
                description = stringResource(R.string.reservaform1_label06),
                linkInit = stringResource(R.string.reservaform1_label06_link),
                linkEnd = stringResource(R.string.prebooking_cancelacion_link),
                selected = isCheckedPolicyCancel,
                onSelectedChange = onCheckedPolicyCancelOnChanged
            )

            Spacer(modifier = Modifier.height(20.dp))
        }

        // boton reserva
        ApparkaButton(
            text = stringResource(R.string.reservaform2_label08),
            modifier = Modifier.fillMaxWidth(),
            enabled = isCheckedPolicyCancel,
            onClick = onAdquirir
        )

        Spacer(modifier = Modifier.height(10.dp))

        // boton reserva
        ApparkaButton(
            text = stringResource(R.string.reservaform2_label09),
            modifier = Modifier.fillMaxWidth(),
            enabled = isCheckedPolicyCancel,
            onClick = onNo,
            backgroundColor = Color.White,
            textColor = MaterialTheme.colorScheme.primary,
        )

    }
}
