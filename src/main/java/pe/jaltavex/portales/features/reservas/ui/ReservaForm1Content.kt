/*
 * Renders the first step of a reservation form in Jetpack Compose: a scaffold with a loading
 * overlay around a scrollable column of fields for names, identity document, mobile number and
 * vehicle plate, followed by a policy checkbox and a continue button. The public entry point takes
 * a NavController and delegates to a private scaffold, which collects the view model's uiState and
 * hands the same ReservaViewModel to the internal overload that draws the fields. Each field shows
 * a value read straight from the view model and writes back through an update method only when the
 * new text passes that field's character filter. Per-field error flags come from view model flows,
 * and the continue button calls gotoForm2 only when step01HasError is false and the policy box is
 * checked.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import pe.jaltavex.portales.components.ApparkaCheckTextV2
import pe.jaltavex.portales.components.ApparkaDropdownMenu
import pe.jaltavex.portales.components.ApparkaDropdownMenuModel
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.util.Constants

@Composable
fun ReservaForm1Content(
    navController: NavController,
    viewModel: ReservaViewModel = hiltViewModel()
){
    ReservaForm1Scaffold(navController, viewModel)
}

@Composable
private fun ReservaForm1Scaffold(
    navController: NavController,
    viewModel: ReservaViewModel = hiltViewModel()
){
    // uiState is used here only for its isLoading flag; collectAsStateWithLifecycle collects only
    // while the lifecycle is at least STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // The scaffold's back action sends the user to search through the view model rather than
    // popping the NavController.
    ApparkaScaffold({viewModel.gotoSearch()}, R.string.reservaform1_label01) {
        Surface (Modifier
            .fillMaxSize()) {
            // This single-argument call resolves to the internal overload below, not to the public
            // one that also takes a NavController.
            ReservaForm1Content(viewModel)
            // Declared after the form inside the Surface, so the loading indicator is drawn on top
            // of the fields.
            ShowLoading(isLoading = state.isLoading)
        }
    }
}

@Composable
internal fun ReservaForm1Content(viewModel: ReservaViewModel = hiltViewModel()) {

    // Each error flag is collected on its own, so a field's red state follows only its own flow;
    // step01HasError gates the continue button rather than any single field.
    val nombresHasError by viewModel.nombresHasError.collectAsStateWithLifecycle()
    val paternoHasError by viewModel.paternoHasError.collectAsStateWithLifecycle()
    val maternoHasError by viewModel.maternoHasError.collectAsStateWithLifecycle()
    val nroDocumentoHasError by viewModel.nroDocumentoHasError.collectAsStateWithLifecycle()
    val nroCelularHasError by viewModel.nroCelularHasError.collectAsStateWithLifecycle()
    val nroPlacaHasError by viewModel.nroPlacaHasError.collectAsStateWithLifecycle()
    val step01HasError by viewModel.step01HasError.collectAsStateWithLifecycle()

    // Local remembered state that starts empty and is changed only by the country dropdown;
    // remember keeps it across recompositions, not across configuration changes.
    var phoneCountry by remember { mutableStateOf("") }


    // heightIn bounds the column to between 100 and 900 dp, and verticalScroll lets content taller
    // than the visible area scroll.
    Column(modifier = Modifier
        .heightIn(100.dp, 900.dp)
        .verticalScroll(rememberScrollState())
        .background(apparka_color18)
        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)) {

        //Header Title-------------------------------------------------
        ScreenTitle4(Modifier, R.string.reservaform1_label02)
        Spacer(modifier = Modifier.height(20.dp))

        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            text = viewModel.nombres,
            placeHolderText = stringResource(R.string.basic_information_step1_label01),
            onValueChange = {
                if (it.all { it.isLetter() || it.isWhitespace() }) {
                    viewModel.updateNombres(it)
                }
            },
            isError = nombresHasError,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(16.dp))

        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            text = viewModel.paterno,
            placeHolderText = stringResource(R.string.basic_information_step1_label02),
            onValueChange = {
                if (it.all { it.isLetter() || it.isWhitespace() }) {
                    viewModel.updatePaterno(it)
                }
            },
            isError = paternoHasError,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(16.dp))

        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            text = viewModel.materno,
            placeHolderText = stringResource(R.string.basic_information_step1_label08),
            onValueChange = {
                if (it.all { it.isLetter() || it.isWhitespace() }) {
                    viewModel.updateMaterno(it)
                }
            },
            isError = maternoHasError,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(modifier = Modifier.fillMaxWidth()){

            // The dropdown stores only the chosen item's id in the view model and shows whatever
            // documentType the view model holds.
            ApparkaDropdownMenuModel(
                modifier = Modifier
                    .width(142.dp)
                    .padding(end = 8.dp),
                values = Constants.DOCUMENTS_TYPE,
                onItemSelected = { viewModel.updateDocumentType(it.id)},
                selectedItem = viewModel.documentType
            )

            // With weight as the only weighted child, this input takes all width left after the
            // 142 dp dropdown.
            ApparkaInputTextV2(
                modifier = Modifier
                    .weight(3f),
                text = viewModel.nroDocumento,
                placeHolderText = stringResource(R.string.basic_information_step1_label03),
                onValueChange = {
                    if (it.all { it.isDigit() }){
                        viewModel.updateNroDocumento(it)
                    }
                },
                isError = nroDocumentoHasError,
                maxLength = viewModel.sizeDocument,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(modifier = Modifier.fillMaxWidth()){

            // The list holds a single prefix and is rebuilt on each recomposition.
            val countries = listOf("+51")

            ApparkaDropdownMenu(
                modifier = Modifier
                    .width(142.dp)
                    .padding(end = 8.dp),
                values = countries,
                onItemSelected = {phoneCountry = it},
                startIcon = R.drawable.icons_peru
            )

            ApparkaInputTextV2(
                modifier = Modifier
                    .weight(3f),
                text = viewModel.nroCelular,
                placeHolderText = stringResource(R.string.basic_information_step1_label04),
                onValueChange = {
                    if (it.all { it.isDigit() }){
                        viewModel.updateNroCelular(it)
                    }
                },
                isError = nroCelularHasError,
                maxLength = 9,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        ScreenTitle4(Modifier, R.string.basic_information_step1_label09)

        Spacer(modifier = Modifier.height(20.dp))

        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            text = viewModel.placa,
            placeHolderText = stringResource(R.string.basic_information_step1_label09),
            onValueChange = {
                if (it.all { it.isDigit() || it.isLetter() }) {
                    viewModel.updatePlaca(it.uppercase())
                }
            },
            isError = nroPlacaHasError,
            maxLength = 6,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done
        )
        Spacer(modifier = Modifier.height(20.dp))

        Column(modifier = Modifier
            .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The checkbox reads and writes isCheckedPolicy through the view model, and that same
            // value feeds the button's enabled state below.
            ApparkaCheckTextV2(
                text = stringResource(R.string.reservaform1_label05),
                linkText = stringResource(R.string.reservaform1_label05_link),
                link = stringResource(R.string.prebooking_reservas_link),
                checked = viewModel.isCheckedPolicy,
                onCheckedChange = {viewModel.updateCheckedPolicy(it)}
            )

            Spacer(modifier = Modifier.height(20.dp))

            // With step01HasError false and the box checked the button is enabled; if either
            // condition fails, for example the policy is left unchecked, gotoForm2 cannot be
            // triggered.
            ApparkaButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.reservaform1_label03),
                onClick = {viewModel.gotoForm2()},
                enabled = !step01HasError && viewModel.isCheckedPolicy,
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
