/*
 * Renders a scrollable form for a holder's name, identity document, phone, birth date, gender and
 * address, and sends each accepted edit back to SoatNewViewModel through a matching update call.
 * Text and dropdown values are read from the view model's state flows on each recomposition. On
 * first composition the view model loads the holder's data. The department, province and district
 * dropdowns form a chain: picking a department loads provinces, and picking a province loads
 * districts. A local flag opens the calendar dialog, and the final button passes control to
 * gotoPayment.
 */
package pe.jaltavex.portales.features.soat.ui.register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import java.time.format.DateTimeFormatter
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaDropdownMenu
import pe.jaltavex.portales.components.ApparkaDropdownMenuModel
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaInputTextV2
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle4
import pe.jaltavex.portales.features.reservas.ui.CalendarPickerDialog
import pe.jaltavex.portales.features.soat.components.AdquiereTitleSoat
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.util.Constants

@Composable
fun SoatNewTitularContent(
    navController: NavController,
    viewModel: SoatNewViewModel
) {
    // Plain remember keeps the dialog flag across recompositions but not across configuration
    // changes, so the calendar starts closed again after a rotation.
    val showDatePicker = remember { mutableStateOf(false) }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission recomposes the form. Every field's value is derived from these five states
    // rather than held locally.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val uiDepartments by viewModel.uiDepartmentsState.collectAsStateWithLifecycle()
    val uiRoads by viewModel.uiRoadsState.collectAsStateWithLifecycle()
    val uiProvinces by viewModel.uiProvincesState.collectAsStateWithLifecycle()
    val uiDistricts by viewModel.uiDistrictsState.collectAsStateWithLifecycle()

    // A Unit key runs loadDataTitular once when the composable enters composition. It does not
    // rerun on recomposition, only when the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.loadDataTitular()
    }

    // heightIn caps the column at 900 dp. Content taller than that scrolls, because verticalScroll
    // comes after the padding and so scrolls inside the padded area.
    Column(
        modifier = Modifier
            .heightIn(100.dp, 900.dp)
            .background(apparka_color18)
            .padding(16.dp, 12.dp, 16.dp, 12.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        AdquiereTitleSoat()

        Spacer(modifier = Modifier.height(12.dp))

        ScreenSubTitle02(title = R.string.soat_new_titular_label01)

        Spacer(modifier = Modifier.height(12.dp))
        ScreenTitle4(title = R.string.soat_new_titular_label02)
        Spacer(modifier = Modifier.height(12.dp))

        // The validation lambda checks every character before anything is stored. A single
        // character that is neither a letter nor whitespace returns from the lambda, so
        // updateNombres is not called and the state keeps its old value. "Ana María" passes
        // because isLetter accepts accented letters, while "Ana2" is dropped whole. An empty
        // string has no characters to reject, so clearing the field is passed through.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            state = uiState.data?.cliente?.name ?: "",
            placeholder = stringResource(R.string.soat_new_titular_label03),
            maxCharacter = 50,
            isRequired = true,
            validation = { text ->
                text.forEach {
                    if (!it.isLetter() && !it.isWhitespace()) {
                        return@ApparkaInputTextV2
                    }
                }
                viewModel.updateNombres(text)
            },
            kbdType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )

        Spacer(modifier = Modifier.height(12.dp))
        // Uses the same letters-and-whitespace rule as the first name, writing through
        // updateFatherLastName.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            state = uiState.data?.cliente?.fatherLastName ?: "",
            placeholder = stringResource(R.string.soat_new_titular_label04),
            maxCharacter = 50,
            isRequired = true,
            validation = { text ->
                text.forEach {
                    if (!it.isLetter() && !it.isWhitespace()) {
                        return@ApparkaInputTextV2
                    }
                }
                viewModel.updateFatherLastName(text)
            },
            kbdType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Uses the same letters-and-whitespace rule again, writing through updateMotherLastName.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            state = uiState.data?.cliente?.motherLastName ?: "",
            placeholder = stringResource(R.string.soat_new_titular_label05),
            maxCharacter = 50,
            isRequired = true,
            validation = { text ->
                text.forEach {
                    if (!it.isLetter() && !it.isWhitespace()) {
                        return@ApparkaInputTextV2
                    }
                }
                viewModel.updateMotherLastName(text)
            },
            kbdType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(12.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The document type comes from the fixed Constants.DOCUMENTS_TYPE list. Only the
            // chosen item's id is stored. While no client data is loaded, the default id is an
            // empty string.
            ApparkaDropdownMenuModel(
                modifier = Modifier
                    .width(142.dp)
                    .padding(end = 8.dp),
                source = Constants.DOCUMENTS_TYPE,
                onChange = {
                    viewModel.updateDocumentType(it.id)
                },
                defaultId = uiState.data?.cliente?.documentType ?: ""
            )
            // Only digits and whitespace are accepted, and whitespace is stored as typed. For
            // example, "1234 5678" reaches updateDocumentNumber with the space included and counts
            // toward the 10-character limit.
            ApparkaInputTextV2(
                modifier = Modifier.weight(3f),
                state = uiState.data?.cliente?.documentNumber ?: "",
                placeholder = stringResource(R.string.basic_information_step1_label03),
                maxCharacter = 10,
                validation = { text ->
                    text.forEach {
                        if (!it.isDigit() && !it.isWhitespace()) {
                            return@ApparkaInputTextV2
                        }
                    }
                    viewModel.updateDocumentNumber(text)
                },
                imeAction = ImeAction.Next,
                kbdType = KeyboardType.Number
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The country prefix list has the single entry "+51" and onSelected does nothing. The
            // prefix is never written to the view model, only the number beside it.
            ApparkaDropdownMenu(
                modifier = Modifier
                    .width(142.dp)
                    .padding(end = 8.dp),
                elements = listOf("+51"),
                onSelected = {},
                icon = R.drawable.icons_peru,
            )
            // Uses the same digits-and-whitespace rule as the document number, with a limit of 9
            // characters. ImeAction.Done is set here while the other text fields use Next.
            ApparkaInputTextV2(
                modifier = Modifier.weight(3f),
                state = uiState.data?.cliente?.phoneNumber ?: "",
                placeholder = stringResource(R.string.basic_information_step1_label04),
                maxCharacter = 9,
                validation = { text ->
                    text.forEach {
                        if (!it.isDigit() && !it.isWhitespace()) {
                            return@ApparkaInputTextV2
                        }
                    }
                    viewModel.updatePhoneNumber(text)
                },
                imeAction = ImeAction.Done,
                kbdType = KeyboardType.Number
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        // The dialog is shown only while showDatePicker is true. Dismissing it resets the flag. A
        // chosen date goes straight to updateFechaNacimiento, and the current fechaNacimiento is
        // passed back in as the selection.
        CalendarPickerDialog(
            openDialog = showDatePicker.value,
            onDismiss = { showDatePicker.value = false },
            false,
            selectedDate = viewModel.fechaNacimiento,
            onDateSelected = viewModel::updateFechaNacimiento,
        )

        // The validation lambda is empty, so typing never changes this field. The date can only be
        // set through the dialog, which opens on click. The date is shown in ISO_LOCAL_DATE form,
        // so 7 May 1990 appears as 1990-05-07, and the field is blank while no date is set.
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            state = viewModel.fechaNacimiento?.format(DateTimeFormatter.ISO_LOCAL_DATE) ?: "",
            placeholder = stringResource(R.string.soat_new_titular_label17),
            validation = {},
            imeAction = ImeAction.Next,
            kbdType = KeyboardType.Email,
            leadingIcon = ImageVector.vectorResource(R.drawable.icons_calendar),
            colors = Color.White,
            onClick = { showDatePicker.value = true }
        )

        Spacer(modifier = Modifier.height(12.dp))
        // The empty item with id "0" acts as the placeholder entry above the Constants.SEXO_TYPE
        // options. The chosen id is passed to updateGender.
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            source = Constants.SEXO_TYPE,
            emptyItem = ItemModel("0", stringResource(R.string.soat_new_titular_label09)),
            onChange = {
                viewModel.updateGender(it.id)
            },
            defaultId = uiState.data?.cliente?.gender ?: ""
        )

        // In the department dropdown below, the id is stored before loadProvinces is called with
        // the same id, so the province list is fetched for the department just chosen.
        Spacer(modifier = Modifier.height(12.dp))

        // region
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            source = uiDepartments.data,
            emptyItem = ItemModel("0", stringResource(R.string.soat_new_titular_label10)),
            onChange = {
                viewModel.updateDepartmentId(it.id)
                viewModel.loadProvinces(it.id)
            },
            defaultId = uiState.data?.cliente?.department ?: ""
        )

        // When a province is picked, loadDistricts receives the department id read from uiState at
        // the last recomposition, together with the new province id. If no department is stored
        // yet, the department id is an empty string.
        Spacer(modifier = Modifier.height(12.dp))

        // provincia
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            source = uiProvinces.data,
            emptyItem = ItemModel("0", stringResource(R.string.soat_new_titular_label11)),
            onChange = {
                viewModel.updateProvinceId(it.id)
                viewModel.loadDistricts(uiState.data?.cliente?.department ?: "", it.id)
            },
            defaultId = uiState.data?.cliente?.province ?: ""
        )

        // The district dropdown is the end of the chain: a selection only stores its id and
        // triggers no further load.
        Spacer(modifier = Modifier.height(12.dp))

        // distrito
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            source = uiDistricts.data,
            emptyItem = ItemModel("0", stringResource(R.string.soat_new_titular_label12)),
            onChange = {
                viewModel.updateDistrictId(it.id)
            },
            defaultId = uiState.data?.cliente?.district ?: ""
        )

        // Road types come from uiRoadsState, and each selection is stored through updateRoadTyoe.
        Spacer(modifier = Modifier.height(12.dp))
        ApparkaDropdownMenuModel(
            modifier = Modifier
                .fillMaxWidth(),
            source = uiRoads.data,
            emptyItem = ItemModel("0", stringResource(R.string.soat_new_titular_label13)),
            onChange = {
                viewModel.updateRoadTyoe(it.id)
            },
            defaultId = uiState.data?.cliente?.roadType ?: ""
        )
        // The road name accepts letters, digits and whitespace. Any other character, such as "-"
        // or ".", rejects the whole edit.
        Spacer(modifier = Modifier.height(12.dp))

        //Nombre
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            state = uiState.data?.cliente?.roadName ?: "",
            placeholder = stringResource(R.string.soat_new_titular_label14),
            validation = { text ->
                text.forEach {
                    if (!it.isDigit() && !it.isLetter() && !it.isWhitespace()) {
                        return@ApparkaInputTextV2
                    }
                }
                viewModel.updateRoadName(text)
            },
            kbdType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )
        // The road number uses the same letters, digits and whitespace rule, so a value like "12B"
        // is accepted.
        Spacer(modifier = Modifier.height(12.dp))

        // num
        ApparkaInputTextV2(
            modifier = Modifier.fillMaxWidth(),
            state = uiState.data?.cliente?.roadNumber ?: "",
            placeholder = stringResource(R.string.soat_new_titular_label15),
            validation = { text ->
                text.forEach {
                    if (!it.isDigit() && !it.isLetter() && !it.isWhitespace()) {
                        return@ApparkaInputTextV2
                    }
                }
                viewModel.updateRoadNumber(text)
            },
            kbdType = KeyboardType.Ascii,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The button passes gotoPayment as a method reference with no checks of its own here. Any
        // check of required fields is left to gotoPayment.
        ApparkaButton(buttonTextString = stringResource(R.string.soat_new_titular_label16), onClick = viewModel::gotoPayment)

    }
}
