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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddPlate(
    dialogState: Boolean = true,
    onClosedDialog: (Boolean) -> Unit = {},
    onAcceptedClick: (String) -> Unit = {},
    placaInitial: String
) {
    val focusRequester = remember { FocusRequester() }
    // Pads to six cells with '-' and splits into one string per character; split("") yields empty
    // ends, which the filter drops. "AB1" becomes [A, B, 1, -, -, -]. Input longer than six is
    // kept whole, not cut.
    val placaFromUiState =
        placaInitial.padEnd(6, '-').split("").filter { it.isNotEmpty() }.toMutableStateList()
    // Starts false on each new composition of this dialog and is shared with the content.
    val isValidPlacaAcepted = remember { mutableStateOf(false) }

    // The dialog exists only while dialogState is true, so closing depends on the caller setting
    // it false.
    if (dialogState) {
        // Back press and outside taps do not close it, so it closes only when the caller sets
        // dialogState false.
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
    val expanded = remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .border(
                BorderStroke(1.dp, Color.Black),
                RoundedCornerShape(10.dp)
            )
    ) {
        ExposedDropdownMenuBox(
            expanded = expanded.value, onExpandedChange = {
                expanded.value = !expanded.value
            })
        {
            // It is read-only and disabled, so it only shows the choice and never opens a
            // keyboard; null shows as empty text.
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
            // Dismissing only closes the menu and leaves the selection unchanged.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                DropdownItemsMenu(items = items, onExpandedChange = onExpandedChange, expanded)
            }
        }
    }
}
