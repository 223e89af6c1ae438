/*
 * Compose UI for entering a vehicle plate in a modal dialog and for picking one entry from a
 * bordered dropdown. AddPlate builds the plate as a list of one-character cells and hands it to
 * AddPlateCardContent along with a shared validity flag. There, the plate input writes cell edits
 * and validity through AddPlatePlacaChanged, and the confirm button reads that flag to enable
 * itself. Confirm and cancel go through AddPlateConfirm and AddPlateDismiss, which are built from
 * the caller's callbacks. The dropdown keeps its own open flag, which the arrow icon, the menu and
 * the item rows all share; the rows pass the chosen item up and close the menu.
 */
package pe.jaltavex.portales.features.enuna.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pe.jaltavex.portales.application.domain.DropdownItem
import pe.jaltavex.portales.ui.theme.apparka_color5
import pe.jaltavex.portales.ui.theme.defaultFontFamily
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaButtonFlat
import pe.jaltavex.portales.components.ApparkaPlacaText
import pe.jaltavex.portales.components.ScreenTitle3

/**
 * Shows the dialog only while dialogState is true. placaInitial seeds the cells, and
 * onAcceptedClick is handed to AddPlateConfirm for the confirm button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddPlate(
    dialogState: Boolean = true,
    onClosedDialog: (Boolean) -> Unit = {},
    onAcceptedClick: (String) -> Unit = {},
    placaInitial: String
) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on placaInitial and dialogState, so the cells are rebuilt from placaInitial whenever
    // either changes, including each time the dialog opens again, which drops edits from an
    // earlier opening.
    val placaFromUiState = remember(placaInitial, dialogState) {
        // Pads to six with '-' and splits into one-character cells; split("") yields empty strings
        // at both ends, which the filter drops. Example: "AB1" becomes "AB1---" and then [A, B, 1,
        // -, -, -]. An input longer than six is not cut, so it gives more than six cells.
        placaInitial.padEnd(6, '-').split("").filter { it.isNotEmpty() }.toMutableStateList()
    }
    // Starts false and changes only through AddPlatePlacaChanged; having no remember keys, it is
    // not reset when the cells are rebuilt.
    val isValidPlacaAcepted = remember { mutableStateOf(false) }

    if (dialogState) {
        // Back press and outside taps are turned off, so the platform does not call
        // onDismissRequest for them and the dialog is left through the cancel button.
        Dialog(
            onDismissRequest = { onClosedDialog(false) },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Card(
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                AddPlateCardContent(
                    focusRequester = focusRequester,
                    placaFromUiState = placaFromUiState,
                    isValidPlacaAcepted = isValidPlacaAcepted,
                    onAcceptedClick = onAcceptedClick,
                    onClosedDialog = onClosedDialog
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBox(
    modifier: Modifier = Modifier,
    items: List<DropdownItem>,
    selectedItem: String?,
    onExpandedChange: (DropdownItem) -> Unit
) {
    // Open state is local to this composable; the parent only learns of a chosen item, not of the
    // menu opening or closing.
    val expanded = remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .border(
                BorderStroke(1.dp, Color.Black),
                RoundedCornerShape(10.dp)
            )
    ) {
        // Resolves to the Material3 ExposedDropdownMenuBox, not this function, since the expanded
        // argument and content lambda match only that one. Each request from the box flips the
        // menu open or closed.
        ExposedDropdownMenuBox(
            expanded = expanded.value, onExpandedChange = {
                expanded.value = !expanded.value
            })
        {
            // Read-only and disabled so it shows the selection without taking focus or opening the
            // keyboard, which is why the disabled container colour is set to white too. A null
            // selectedItem shows as empty, and menuAnchor places the menu against this field.
            TextField(
                value = selectedItem.orEmpty(),
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(),
                readOnly = true,
                enabled = false,
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = defaultFontFamily, // Especifica la familia de fuentes
                    fontWeight = FontWeight.Medium, // Especifica el peso de la fuente
                ),
                trailingIcon = {
                    DropdownTrailingIcon(expanded)
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    disabledContainerColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedPlaceholderColor = apparka_color5,
                    unfocusedPlaceholderColor = apparka_color5,
                    focusedLabelColor = apparka_color5,
                    unfocusedLabelColor = apparka_color5
                )
            )
            // Closes on outside taps or back press through onDismissRequest; the item rows close
            // it themselves after a choice.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                DropdownItemsMenu(items = items, onExpandedChange = onExpandedChange, expanded)
            }
        }
    }
}

/**
 * Card body of the add-plate dialog: a title, the plate input row, then the confirm and cancel
 * buttons stacked in a centered column. Confirm is enabled only while every plate cell is filled.
 */
@Composable
fun AddPlateCardContent(
    focusRequester: FocusRequester,
    placaFromUiState: SnapshotStateList<String>,
    isValidPlacaAcepted: MutableState<Boolean>,
    onAcceptedClick: (String) -> Unit,
    onClosedDialog: (Boolean) -> Unit
) {
    Column(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)) {
        ScreenTitle3(null, R.string.myvehicles_label09)
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Rebuilt only when the plate cells change, as the confirm and cancel actions below.
            val placaChanged = remember(placaFromUiState) { AddPlatePlacaChanged(placaFromUiState, isValidPlacaAcepted) }
            // Each cell edit arrives as index, new text and a validity flag and is forwarded
            // unchanged to placaChanged, which holds the cell list and the flag the confirm button
            // reads.
            ApparkaPlacaText(
                modifier = Modifier.focusRequester(focusRequester),
                list = placaFromUiState,
                onTextChange = { index, placa, isValid -> placaChanged.invoke(index, placa, isValid) },
                imeAction = ImeAction.Done
            )
        }
        // The two spacers add up to a 20 dp gap between the plate row and the buttons.
        Spacer(modifier = Modifier.height(12.dp))
        Spacer(modifier = Modifier.height(8.dp))
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Rebuilt when the cell list or the accept callback changes, so it always holds the
            // current ones.
            val confirm = remember(placaFromUiState, onAcceptedClick) { AddPlateConfirm(placaFromUiState, onAcceptedClick) }
            // Reading isValidPlacaAcepted.value here recomposes the button whenever the flag
            // changes.
            ApparkaButton(
                text = stringResource(R.string.myvehicles_label10),
                onClick = { confirm.accept() },
                enabled = isValidPlacaAcepted.value
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Keyed only on onClosedDialog; the cancel button calls dismiss() on it.
            val dismiss = remember(onClosedDialog) { AddPlateDismiss(onClosedDialog) }
            ApparkaButtonFlat(Modifier, stringResource(R.string.myvehicles_label11), { dismiss.dismiss() })
        }
    }
}

/** The arrow at the end of the dropdown field, turned up while the menu is open. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownTrailingIcon(expanded: MutableState<Boolean>) {
    // Reads expanded.value, so the icon recomposes whenever the menu opens or closes.
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
}

/** One menu row per item; choosing one passes it on and closes the menu. */
@Composable
fun DropdownItemsMenu(
    items: List<DropdownItem>,
    onExpandedChange: (DropdownItem) -> Unit,
    expanded: MutableState<Boolean>
) {
    // Rows appear in list order, and an empty list gives an open menu with no rows. The callback
    // gets the chosen item before the menu closes.
    items.forEach { item ->
        DropdownMenuItem(
            text = { Text(text = item.description) },
            onClick = {
                onExpandedChange(item)
                expanded.value = false
            }
        )
    }
}
