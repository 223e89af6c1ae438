/*
 * Lays out a contract's beneficiaries as cards. Each card holds its own scrollable plate list and
 * add-plate dialog, and a save button sits at the end. The list comes from the view model's
 * beneficiariosListFlow. Every change goes back through callbacks identified by positions: the
 * beneficiary's index in that list, and the plate's index within its placas. The plate switches
 * are controlled by validaLPRState, so they redraw only when that state changes.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.features.enuna.components.AddPlate
import pe.jaltavex.portales.features.enuna.model.abonado.Beneficiario
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoDetalle
import pe.jaltavex.portales.features.enuna.model.abonado.Placa
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color7

/**
 * The contract's beneficiaries, each with its plates, and the button that saves the plates of all
 * of them. Nothing is listed until the contract's details have loaded.
 */
@Composable
fun EnUnaAbonadoDetailContent(
    controller: NavController,
    model: EnUnaAbonadoViewModel = hiltViewModel(),
    contratoDetalle: ContratoDetalle?,
) {
    // Collected with the lifecycle, so the list updates only while the screen is at least started.
    // Each new list from the flow recomposes the items below.
    val beneficiarios by model.beneficiariosListFlow.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(apparka_color18),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenTitle3(text = R.string.enuna_abonado_label03)
        Spacer(modifier = Modifier.height(12.dp))
        // While contratoDetalle is null only the title is drawn. Neither the list nor the save
        // button exists, so updatePlacas cannot be called before the details arrive.
        if (contratoDetalle != null) {
            // The weight takes the height left in the full-size column, so the list scrolls while
            // the save button stays below it.
            LazyColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Items carry no key, so each is identified only by its index.
                // EnUnaAbonadoItemsIndexedContent receives that index together with the whole list
                // and the model.
                items(
                    count = beneficiarios.size,
                    contentType = EnUnaAbonadoItemContentType(beneficiarios),
                ) { EnUnaAbonadoItemsIndexedContent(beneficiarios, model).invoke(this, it) }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Shown whenever the contract is loaded, even with no beneficiaries. updatePlacas
            // takes no arguments, so the view model works from the state it already holds.
            ApparkaButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.enuna_abonado_label07),
                onClick = { model.updatePlacas() },
            )
        }
    }
}

/**
 * One beneficiary: the name with its edit link (onBlock), the plates with their delete icon
 * (onDelete) and LPR switch (onNotification), and the add-plate dialog (onEditPlate).
 */
@Composable
fun BeneficiarioContent(
    item: Beneficiario,
    position: Int,
    onBlock: (Int) -> Unit = BeneficiarioIndexCallback,
    onEditPlate: (Int, String) -> Unit = BeneficiarioIndexTextCallback,
    onDelete: (Int, Int) -> Unit = BeneficiarioIndexPairCallback,
    onNotification: (Int, Int, Boolean) -> Unit = BeneficiarioIndexPairFlagCallback,
) {
    // Starts hidden. The add row hands it to OpenBeneficiarioDialogAction, and AddPlate below
    // reads and writes it.
    val dialogState = remember { mutableStateOf(false) }
    // Owned by this card alone, so each beneficiary's plate list keeps its own scroll position.
    val listState = rememberLazyListState()
    // A plate added to this beneficiary is scrolled into view.
    LaunchedEffect(item.placas.size) {
        // Keyed on the plate count, so it also runs on first composition and after a plate is
        // deleted, not only after one is added.
        scrollToLastItem(listState)
    }
    Card(
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name parts are joined with single spaces. The weight pushes the edit link to
                // the right edge.
                Text(
                    text = "${item.nombres} ${item.paterno} ${item.materno}",
                    modifier = Modifier.weight(1f),
                    style = apparkaLabel03Style700,
                )
                // The position given here tells onBlock which beneficiary was chosen.
                Text(
                    text = stringResource(id = R.string.enuna_abonado_details_label01),
                    modifier = Modifier.clickable(onClick = EditBeneficiarioAction(onBlock, position)),
                    style = apparkaLabel03Style400.copy(color = apparka_color7),
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // BeneficiarioItemsBlock receives this card's item, position, onDelete and
            // onNotification to build the plate rows under this label.
            Text(text = stringResource(id = R.string.enuna_abonado_label04), style = apparkaLabel03Style700)
            // Bounded, as it scrolls inside the list of beneficiaries.
            LazyColumn(
                state = listState,
                modifier = Modifier.heightIn(max = 180.dp),
                content = BeneficiarioItemsBlock(item, position, onDelete, onNotification),
            )
            // The clickable sits on the whole row, so tapping either the icon or its text runs
            // OpenBeneficiarioDialogAction on dialogState.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable(onClick = OpenBeneficiarioDialogAction(dialogState)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painter = painterResource(id = R.drawable.icons_add_plate), contentDescription = null)
                Text(
                    text = stringResource(id = R.string.enuna_abonado_label05),
                    modifier = Modifier.padding(start = 8.dp),
                    style = apparkaLabel03Style400.copy(color = apparka_color7),
                )
            }
        }
    }
    // Placed outside the Card but always composed. dialogState.value controls its visibility, and
    // the second argument lets AddPlate write that value back.
    AddPlate(
        dialogState.value,
        { dialogState.value = it },
        {
            // The plate goes to onEditPlate with this card's position before the dialog is hidden.
            onEditPlate(position, it)
            dialogState.value = false
        },
        "",
    )
}

/** One plate of a beneficiary: delete icon, plate and its LPR switch. */
@Composable
fun PlateContent(
    beneficiarioIndex: Int,
    index: Int,
    placa: Placa,
    onDelete: (Int, Int) -> Unit = PlateContentLambda1,
    onChecked: (Int, Int, Boolean) -> Unit = PlateContentLambda2,
) {
    // The row is identified by indexes, not by the plate itself, so those indexes must still match
    // the model's lists when a callback fires.
    Row(
        modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.icons_delete_plate),
            contentDescription = null,
            modifier = Modifier.clickable { onDelete(beneficiarioIndex, index) },
        )
        Text(
            text = placa.placa,
            modifier = Modifier
                .padding(start = 21.dp)
                .weight(1f),
            style = apparkaLabel03Style400,
        )
        // A controlled switch: it shows validaLPRState and flips only when onChecked leads to that
        // state changing.
        Switch(
            checked = placa.validaLPRState.value,
            onCheckedChange = { onChecked(beneficiarioIndex, index, it) },
        )
    }
}
