/*
 * Shows a plate-entry dialog whose six boxes are a state list, kept for as long as the dialog
 * stays open. ApparkaPlacaText edits the boxes and reports whether the plate is complete; that
 * report enables the add button. The add button joins the boxes into the plate text. Dismissing
 * the dialog and pressing the flat button both report false.
 */
package pe.jaltavex.portales.features.myCars.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaButtonFlat
import pe.jaltavex.portales.components.ApparkaPlacaText
import pe.jaltavex.portales.components.ScreenTitle3

/**
 * The add-plate dialog of My Cars: six plate boxes starting from placaSoat, "Agregar" (enabled
 * once every box is filled) hands the plate to onRegistrarPlacaTrigger, "Cerrar" reports false to
 * onRegistrarPlaca. Composed only while showDialog is true.
 */
@Composable
fun AddPlateMyCar(
    showDialog: Boolean,
    onRegistrarPlaca: (Boolean) -> Unit = {},
    onRegistrarPlacaTrigger: (String) -> Unit = {},
    placaSoat: String = "",
) {
    // Returning early takes the remembered state out of composition, so every reopening starts
    // again from placaSoat.
    if (!showDialog) return
    // One string per box, with "-" marking an empty box. For example, "ABC1" gives A, B, C, 1, -,
    // - and "ABC1234" is cut to A, B, C, 1, 2, 3.
    val placa = remember { placaSoat.padEnd(6, '-').take(6).map { it.toString() }.toMutableStateList() }
    // Set once here from the initial boxes; after that it changes only through the valid flag that
    // ApparkaPlacaText passes back.
    val isValid = remember { mutableStateOf(placa.none { it == "-" }) }
    Dialog(onDismissRequest = { onRegistrarPlaca(false) }) {
        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                ScreenTitle3(label = R.string.myvehicles_label09)
                Spacer(modifier = Modifier.height(24.dp))
                // Each edit replaces one box by its index, so the list always stays six entries
                // long.
                ApparkaPlacaText(list = placa, onTextChange = { index, value, valid ->
                    placa[index] = value
                    isValid.value = valid
                })
                Spacer(modifier = Modifier.height(24.dp))
                // The dialog does not hide itself after adding. It stays open until the caller
                // passes showDialog false.
                ApparkaButton(
                    text = stringResource(R.string.myvehicles_label10),
                    enabled = isValid.value,
                    onClick = { onRegistrarPlacaTrigger(placa.joinToString("")) }
                )
                ApparkaButtonFlat(text = stringResource(R.string.myvehicles_label11), onClick = { onRegistrarPlaca(false) })
            }
        }
    }
}
