/*
 * Renders the vehicle-details step of the SOAT purchase as one scrolling Compose column, where
 * every field reads from and writes back to a SoatNewViewModel. Each input shows the matching
 * value under uiState's vehiculo and forwards edits to an update method, so the screen holds no
 * form state of its own beyond the scroll position. Option lists arrive through separate state
 * flows and cascade: choosing a tipo requests manufacturers, which supply the Clase, Marca and Uso
 * lists, and choosing a marca requests the models. The final button leaves the next step to the
 * view model's gotoTitular.
 */
package pe.jaltavex.portales.features.soat.ui.register

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaDropdownMenuModel
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.features.soat.components.AdquiereTitleSoat
import pe.jaltavex.portales.ui.theme.Apparka_color18

/**
 * Five flows are collected here, and any change in them recomposes the whole column; the selected
 * ids shown by the dropdowns come from uiState, while the selectable options come from the other
 * four flows.
 */
@Composable
fun SoatNewVehiculeContent(
    navController: NavController,
    viewModel: SoatNewViewModel,
){
    //region viewModel value
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so list
    // updates emitted in the background appear once the screen is visible again.
    val uiTipoVehiculoState by viewModel.uiTipoVehiculoState.collectAsStateWithLifecycle()
    // The year dropdown compares yearManufacture directly against the item ids in this list, so
    // the stored year must use the same id form as these items to show as selected.
    val uiYearsState by viewModel.uiYearsState.collectAsStateWithLifecycle()
    // A single result feeds three dropdowns through its classes, manufacturers and types lists;
    // while data is null each of them falls back to an empty list instead of failing.
    val uiVehicleManufacturerState by viewModel.uiVehicleManufacturerState.collectAsStateWithLifecycle()
    // This list depends on the chosen marca, because only the Marca dropdown's selection calls
    // loadModeloVehiculo with the picked item's id.
    val uiModeloVehiculoState by viewModel.uiModeloVehiculoState.collectAsStateWithLifecycle()

    // Efecto que se ejecuta una sola vez al cargar el composable
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect is not relaunched on recomposition, but it runs again if this
        // composable leaves the composition and later re-enters it.
        viewModel.loadDataVehicule()
    }
    //endregion

    //region main container
    val scrollState: ScrollState = rememberScrollState()
    // heightIn bounds the viewport between 100 and 900 dp before verticalScroll, so taller content
    // scrolls; padding comes after the scroll modifier, so the 16/12 dp insets scroll together
    // with the fields.
    Column(
        modifier = Modifier
            .heightIn(
                100.dp, 900.dp
            )
            .background(color = Apparka_color18)
            .verticalScroll(state = scrollState)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        //region Title
        AdquiereTitleSoat()
        // Every block in the column is separated by the same 12 dp spacer, so changing the rhythm
        // means editing each Spacer.
        Spacer(modifier = Modifier.height(12.dp))
        // Both header texts are passed as resource ids rather than resolved strings, leaving the
        // lookup to the components.
        ScreenSubTitle02(
            id_title = R.string.soat_new_vehicule_label01,
        )
        Spacer(modifier = Modifier.height(12.dp))
        ScreenTitle4(
            id_title = R.string.soat_new_vehicule_label02,
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region Vehiculo Placa
        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            value = state.data?.vehiculo?.vehiclePlate ?: "",
            label = stringResource(R.string.soat_new_vehicule_step_label03),
            maxLength = 6,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next,
            isItalic = true,
            onValueChange = {
                //Filter solo acepta valores numero y abecedario
                if(it.all { char -> char.isLetterOrDigit() }) {
                    // Rejected text never reaches the view model, and because the field's value
                    // comes from state, the field keeps its previous contents; for example,
                    // "ABC-12" is dropped. An empty string passes all() since it has no
                    // characters, so the field can be cleared, and isLetterOrDigit also admits
                    // non-ASCII letters such as accented ones.
                    viewModel.updatePlaca(it)
                }
            },
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region Vehiculo Tipo
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            items = uiTipoVehiculoState.data,
            onItemSelected = { item ->
                viewModel.loadVehicleManufacturers(item.id)
                viewModel.updateTipo(item)
            },
            itemId = state.data?.vehiculo?.tipo?.id,
            label = ItemModel("0", stringResource(R.string.soat_new_vehicule_step_label04)),
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region Clase
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            items = uiVehicleManufacturerState.data?.classes ?: emptyList(),
            onItemSelected = { item ->
                viewModel.updateClase(item)
            },
            itemId = state.data?.vehiculo?.clase?.id,
            label = ItemModel("0", stringResource(R.string.soat_new_vehicule_step_label05)),
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region Marca
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            items = uiVehicleManufacturerState.data?.manufacturers ?: emptyList(),
            onItemSelected = { item ->
                viewModel.loadModeloVehiculo(item.id)
                viewModel.updateMarca(item)
            },
            itemId = state.data?.vehiculo?.marca?.id,
            label = ItemModel("0", stringResource(R.string.soat_new_vehicule_step_label06)),
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region modelo vehiculo
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            items = uiModeloVehiculoState.data,
            onItemSelected = { item ->
                viewModel.updateModelo(item)
            },
            itemId = state.data?.vehiculo?.modelo?.id,
            label = ItemModel("0", stringResource(R.string.soat_new_vehicule_step_label07)),
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region Años
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            items = uiYearsState.data,
            onItemSelected = { item ->
                viewModel.updateYears(item)
            },
            itemId = state.data?.vehiculo?.yearManufacture,
            label = ItemModel("0", stringResource(R.string.soat_new_vehicule_step_label08)),
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region Serial
        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            value = state.data?.vehiculo?.serie ?: "",
            label = stringResource(R.string.soat_new_vehicule_step_label13),
            maxLength = 15,
            isItalic = true,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next,
            onValueChange = {
                viewModel.updateMotorSerie(it)
            },
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region motor number
        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            value = state.data?.vehiculo?.engine ?: "",
            label = stringResource(R.string.soat_new_vehicule_step_label10),
            maxLength = 20,
            isItalic = true,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next,
            onValueChange = {
                viewModel.updateMotorNumber(it)
            },
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region Asientos
        ApparkaInputTextV2(
            modifier = Modifier
                .fillMaxWidth(),
            value = state.data?.vehiculo?.passengers ?: "",
            label = stringResource(R.string.soat_new_vehicule_step_label11),
            maxLength = 2,
            isItalic = true,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next,
            onValueChange = {
                //Filter solo acepta valores numero
                if (it.isEmpty()) {
                    // Clearing the seats field stores 0 instead of skipping the update, because
                    // the digit check below would otherwise run toInt on an empty string and
                    // throw.
                    viewModel.updateAsientos(0)
                } else {
                    // Any text with a non-digit character is ignored and the field keeps its last
                    // value; for example, "1a" is dropped while "12" continues.
                    if(it.all { char -> char.isDigit() }) {
                        // Only all-digit text reaches this line, so "42" becomes 42; the field's
                        // maxLength of 2 keeps any value here to at most two digits.
                        viewModel.updateAsientos(it.toInt())
                    }
                }
            }
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region Uso vehiculo
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            items = uiVehicleManufacturerState.data?.types ?: emptyList(),
            onItemSelected = { item ->
                viewModel.updateTipoUso(item)
            },
            itemId = state.data?.vehiculo?.uso?.id,
            label = ItemModel("0", stringResource(R.string.soat_new_vehicule_step_label09)),
        )
        //endregion
        Spacer(modifier = Modifier.height(12.dp))
        //region boton continuar
        //Boton continuar
        ApparkaButton(
            text = stringResource(R.string.soat_new_vehicule_step_label12),
            onClick = {
                viewModel.gotoTitular()
            },
        ) // apparkaButton
        //endregion
    } // main container Column
    //endregion
}
