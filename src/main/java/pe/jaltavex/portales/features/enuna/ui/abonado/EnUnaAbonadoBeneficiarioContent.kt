/*
 * Renders a vertical form for a beneficiary's surnames, given names, document type and number, and
 * email. Each field is bound to EnUnaAbonadoViewModel: it reads its text from a model property and
 * sends every edit back through the matching update method. Error highlighting and the submit
 * button's enabled state come from StateFlows on the model, collected with lifecycle awareness.
 * Pressing the button hands control to updateAbonado on the same model, so the form keeps no state
 * of its own.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.features.enuna.components.ExposedDropdownMenuBox
import pe.jaltavex.portales.ui.theme.apparka_color18

/**
 * The model defaults to a Hilt-provided instance scoped to the current navigation entry or owner,
 * so callers normally pass only the navController.
 */
@Composable
fun EnUnaAbonadoBeneficiarioContent(
    navController: NavController,
    model: EnUnaAbonadoViewModel = hiltViewModel()
) {
    // Each error flag is a separate flow. Collection pauses while the lifecycle is below STARTED,
    // and the delegated reads recompose only the parts that depend on each flag.
    val nombresHasError by model.nombresHasError.collectAsStateWithLifecycle()
    val paternoHasError by model.paternoHasError.collectAsStateWithLifecycle()
    val maternoHasError by model.maternoHasError.collectAsStateWithLifecycle()
    val nroDocumentoHasError by model.nroDocumentoHasError.collectAsStateWithLifecycle()
    val correoHasError by model.correoHasError.collectAsStateWithLifecycle()
    // This aggregate flag alone gates the submit button; the per-field flags only colour their
    // inputs.
    val hasFormError by model.hasFormError.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.background(apparka_color18),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        ScreenTitle3(text = R.string.enuna_abonado_details_label02)
        Spacer(modifier = Modifier.height(32.dp))

        // Text values are read directly from model properties rather than flows, so a field shows
        // new text only if that property is Compose snapshot state.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.enuna_abonado_details_label03),
            value = model.paterno,
            isError = paternoHasError,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            onValueChange = { model.updatePaterno(it) }
        )

        Spacer(modifier = Modifier.height(12.dp))

        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.enuna_abonado_details_label04),
            value = model.materno,
            isError = maternoHasError,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            onValueChange = { model.updateMaterno(it) }
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The fields are ordered paternal surname, maternal surname, then given names.
        // ImeAction.Next moves focus through them in that order.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.enuna_abonado_details_label05),
            value = model.nombres,
            isError = nombresHasError,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            onValueChange = { model.updateNombres(it) }
        )

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // getDocumentList() is called on every recomposition of this Column. The chosen item's
            // id, not the item itself, is passed to updateTipoDocumento.
            ExposedDropdownMenuBox(
                modifier = Modifier.width(100.dp),
                items = model.getDocumentList(),
                selectedItem = model.tipoDocumento,
                onExpandedChange = {
                    model.updateTipoDocumento(it.id)
                }
            )

            Spacer(modifier = Modifier.width(6.dp))

            // weight(1f) gives this field whatever width remains after the fixed 100.dp dropdown
            // and the 6.dp spacer.
            ApparkaInputTextV2(
                modifier = Modifier.weight(1f),
                label = stringResource(id = R.string.enuna_abonado_details_label07),
                value = model.nroDocumento,
                isError = nroDocumentoHasError,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                onValueChange = { model.updateNroDocumento(it) }
            )

        }

        Spacer(modifier = Modifier.height(12.dp))

        // As the last input, this field uses ImeAction.Done to close the keyboard instead of
        // moving focus.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.enuna_abonado_details_label06),
            value = model.correo,
            isError = correoHasError,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            onValueChange = { model.updateCorreo(it) }
        )

        Spacer(modifier = Modifier.height(40.dp))

        // The button is enabled only while hasFormError is false. Any validation or saving happens
        // inside updateAbonado.
        ApparkaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.enuna_abonado_details_label08),
            enabled = !hasFormError,
            onClick = {
                model.updateAbonado()
            }
        )

    }

}
