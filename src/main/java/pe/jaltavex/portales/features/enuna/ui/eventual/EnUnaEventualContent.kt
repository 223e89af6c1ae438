/*
 * Builds the Compose screen for eventual parking: an intro text, a link that loads and lists
 * parkings, the subscriber section, the plate list, and a card picker. State comes from
 * EnUnaEventualViewModel flows, collected with lifecycle awareness, and user actions call back
 * into that view model. ShowListPlayas draws parking lists grouped by district, with one
 * ItemTemplate per group. Two dialogs read the same uiPlayasState but each has its own open flag:
 * a read-only one opened from the top link, and a selection one controlled by showPlayasState. In
 * selection mode, checkbox changes are written onto the parking objects, and the caller's list of
 * those objects is handed back when the dialog is dismissed.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaCheckText
import pe.jaltavex.portales.components.ApparkaLabel03Style400
import pe.jaltavex.portales.components.ApparkaLabel03Style700
import pe.jaltavex.portales.components.ApparkaLabel04Style400
import pe.jaltavex.portales.components.ScreenSubTitle02
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.components.nonScaledSp
import pe.jaltavex.portales.features.enuna.components.AddPlate
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoAbonado
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel
import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel
import pe.jaltavex.portales.features.pickcard.ui.PickCard
import pe.jaltavex.portales.ui.theme.apparka_color14
import pe.jaltavex.portales.ui.theme.apparka_color18
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color5
import pe.jaltavex.portales.ui.theme.apparka_color7
import pe.jaltavex.portales.ui.theme.apparka_color8

/**
 * Top-level screen content. The outer column is bounded between 100dp and 900dp. The subscriber
 * section and the plates section share the height left after the intro text and the link.
 */
@Composable
fun EnUnaEventualContent(
    model: EnUnaEventualViewModel = hiltViewModel(),
    controller: NavController = rememberNavController(),
) {
    // Collected plates are passed down to OtrosContent as a plain list, so each new emission
    // recomposes the plate rows.
    val placasLista = model.placasListFlow.collectAsStateWithLifecycle()
    val playas = model.uiPlayasState.collectAsStateWithLifecycle()
    // Shared span style for the intro text. The second part of the text copies it and overrides
    // only colour, weight and font style.
    val label = ApparkaLabel03Style400.copy(
        color = apparka_color8,
        lineHeight = 20.sp.nonScaledSp
    ).toSpanStyle()
    Column(modifier = Modifier
        .heightIn(min = 100.dp, max = 900.dp)
        .background(color = apparka_color18)
        .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val txt = buildAnnotatedString {
            withStyle(style = label) {
                append(stringResource(id = R.string.myvehicles_label03))
            }

            withStyle(
                style = label.copy(
                    color = apparka_color2,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                )
            ) {
                append(stringResource(id = R.string.myvehicles_label04))
            }

        }
        Text(
            text = txt,
            style = TextStyle(
                lineHeight = 20.sp.nonScaledSp,
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Open flag for the read-only parkings dialog. Because it is saveable, an open dialog
        // stays open across configuration changes, provided the parking state is still a success.
        var dialogPlaya by rememberSaveable {
            mutableStateOf(false)

        }
        // The dialog is composed only after the parking request succeeds. The non-null assertion
        // and cast rely on the data being a non-null parking list whenever isSuccess() is true.
        if (playas.value.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            ShowListPlayas(
                isShowingDialog = dialogPlaya,
                list = playas.value.data!! as List<EnUnaParkingModel>,
                onDimiss = {
                    dialogPlaya = false
                },
            )
        }
        Text(
            text = stringResource(id = R.string.myvehicles_label06),
            modifier = Modifier
                .fillMaxWidth()
                .clickable {

                    // The load is requested and the flag is set in the same click. The dialog
                    // appears only once uiPlayasState turns into a success, because of the
                    // isSuccess() guard above.
                    model.getPlayas()
                    dialogPlaya = true

                },
            textAlign = TextAlign.Center,
            style = ApparkaLabel03Style700.copy(
                color = apparka_color7,
            ),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Caps the subscriber section at 350dp. weight with fill = false lets it shrink to its
        // content instead of taking that whole height.
        Column(
            modifier = Modifier
                .heightIn(min = 10.dp, max = 350.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            EnUnaAbonadoContent(
                modifier = Modifier.weight(1f, fill = false),
                controller = controller,
                model = model,
            )
        }

        // fill = true gives the plates section all height left in the outer column, so its inner
        // weight has a bounded height to work with.
        Column(
            modifier = Modifier
                .weight(1f, fill = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OtrosContent(
                modifier = Modifier
                    .weight(1f, fill = false),
                model = model,
                list = placasLista.value
            )
        }
    }
}

/**
 * Plates section: title, plate rows, add-plate button, card picker and warning text. It also owns
 * the selection-mode parkings dialog and the add-plate dialog.
 */
@Composable
private fun OtrosContent(
    modifier: Modifier = Modifier,
    model: EnUnaEventualViewModel,
    list: List<PlacaModel>,
) {
    // The Unit key makes the card list load once when this content enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.doListCards()
    }
    val contrato = model.uiStateContrato.collectAsStateWithLifecycle()
    var dialogState by remember { mutableStateOf(false) }
    val listCards by model.listStateCards.collectAsStateWithLifecycle()
    val playas = model.uiPlayasState.collectAsStateWithLifecycle()
    // ShowPlayasStateFactory creates the state holder once. The same holder is passed to every
    // plate row, so a row can open the selection dialog that this function renders.
    val showPlayasState = remember(ShowPlayasStateFactory)
    var showPlayas by showPlayasState
    // Selection-mode dialog. It adds an extra entry at the top for no parking. On dismiss it
    // closes and hands the returned list, with each entry's isSelected already updated, to
    // setActiveExceptionV2.
    if (playas.value.isSuccess()) {
        @Suppress("UNCHECKED_CAST")
        ShowListPlayas(
            isShowingDialog = showPlayas,
            modeSelecctionPlaya = true,
            list = playas.value.data!! as List<EnUnaParkingModel>,
            onDimiss = {
                showPlayas = false
                model.setActiveExceptionV2(it)
            },
            onSaveChanges = {
                model.setActiveExceptionV2(it)
            },
            onItemClick = {
                model.setActiveException(true, null)
            },
        )
    }
    Column(modifier = modifier) {
        // The alternate title is used only when contract data exists and isAbonado is true. Null
        // data and non-subscribers both get the default title.
        val contratoAbonado: ContratoAbonado? = contrato.value.data
        if (contratoAbonado != null && contratoAbonado.isAbonado) {
            ScreenTitle3(text = R.string.myvehicles_label02_alterno)
        } else {
            ScreenTitle3(text = R.string.myvehicles_label02)
        }
        Spacer(modifier = Modifier.height(12.dp))
        ScreenSubTitle02(text = R.string.myvehicles_label05)
        Spacer(modifier = Modifier.height(12.dp))
        LazyColumn(userScrollEnabled = true) {
            // Switching a plate on selects it, starts the parking load and opens the selection
            // dialog; switching it off clears its parkings and saves.
            items(list.size) { OtrosItemContent(list, model, showPlayasState)(this, it) }
        }
        Image(
            painter = painterResource(id = R.drawable.icons_add_plate),
            contentDescription = null,
            modifier = Modifier.clickable {
                // allowPlate() decides whether the add-plate dialog opens. A false result leaves
                // it closed, or closes it if it was open.
                dialogState = model.allowPlate()
            },
            contentScale = ContentScale.None,
        )
        Spacer(modifier = Modifier.height(12.dp))
        ScreenTitle3(text = R.string.myvehicles_label12)
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.height(100.dp)) {
                // A spinner replaces the picker while cards load. After loading, a null card list
                // is shown as an empty one.
                if (listCards.isLoading) {
                    CircularProgressIndicator()
                } else {
                    PickCard(
                        Modifier.fillMaxSize(),
                        model.cardSelected,
                        listCards.data.orEmpty(),
                        false,
                    ) {
                        // The token is updated before save(), so the save runs with the card just
                        // picked.
                        model.updateToken(it)
                        model.save()
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(2.dp))
        Image(
            painter = painterResource(id = R.drawable.warning_icon),
            contentDescription = stringResource(id = R.string.image_default_content_description),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(24.dp),
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(id = R.string.enuna_abonado_label08),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            style = ApparkaLabel03Style400.copy(
                color = apparka_color14,
                textAlign = TextAlign.Center,
            ),
        )
    }
    // The add-plate dialog is declared outside the column and is driven only by dialogState.
    // Confirming adds the entered plate and then closes the dialog.
    AddPlate(
        dialogState,
        { dialogState = it },
        {
            model.addPlate(it)
            dialogState = false
        },
        "",
    )
}

/**
 * One plate row, made of a delete icon, the plate text with its parking names, and an active
 * switch. The default arguments give a sample plate and an index of -1.
 */
@Composable
internal fun PlateContent(
    placaModel: PlacaModel = PlacaModel(1, "0001", false),
    onDeleteClick: (PlacaModel) -> Unit = {},
    index: Int = -1,
    onSavedChanges: (Boolean, PlacaModel, Int) -> Unit = { _, _, _ -> },
    onCheckedChanged: (Boolean, PlacaModel, Int) -> Unit = { _, _, _ -> },
) {
    Row(
        modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(id = R.drawable.icons_delete_plate),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 10.dp)
                .clickable { onDeleteClick(placaModel) },
            contentScale = ContentScale.Fit,
        )
        Column(
            modifier = Modifier
                .padding(start = 21.dp, end = 10.dp)
                .weight(1f),
        ) {
            Row(
                modifier = Modifier.padding(top = 0.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = placaModel.placa,
                    modifier = Modifier,
                    style = ApparkaLabel03Style400,
                )
            }
            // Lists one line per parking name. A null or empty parking list falls to the
            // placeholder text, the same string used for the extra entry in the selection dialog.
            if (!placaModel.parking.isNullOrEmpty()) {
                placaModel.parking?.forEach { parking ->
                    Text(
                        text = parking.playa,
                        modifier = Modifier,
                        style = ApparkaLabel03Style400.copy(color = apparka_color14),
                    )
                }
            } else {
                Text(
                    text = stringResource(id = R.string.enuna_abonado_label06_04),
                    modifier = Modifier,
                    style = ApparkaLabel03Style400.copy(color = apparka_color14),
                )
            }
        }
        // The switch only shows isActive. A toggle reports the new value, the plate and its index
        // to the caller, and the row does not change the model itself.
        Switch(
            checked = placaModel.isActive,
            onCheckedChange = { onCheckedChanged(it, placaModel, index) },
        )
    }
}

/**
 * Draws nothing unless isShowingDialog is true. When showing, it groups the entries by distrito
 * into collapsible sections inside a fixed 350x500dp card. In selection mode the entries become
 * checkboxes.
 */
@Composable
private fun ShowListPlayas(
    isShowingDialog: Boolean = false,
    modeSelecctionPlaya: Boolean = false,
    list: List<EnUnaParkingModel>,
    onDimiss: (List<EnUnaParkingModel>) -> Unit = {},
    onSaveChanges: (List<EnUnaParkingModel>) -> Unit = {},
    onItemClick:((EnUnaParkingModel) -> Unit)? = null,
) {
    if (isShowingDialog) {
        // The extra entry goes into a copy, so the caller's list is not changed. The list handed
        // back on dismiss therefore never contains that extra entry.
        val mList = list.toMutableList()
        if(modeSelecctionPlaya){
            // Extra first entry without district, shown above the grouped parkings
            mList.add(index = 0, element = EnUnaParkingModel(
                0,
                stringResource(id = R.string.enuna_abonado_label06_04),
                ""
            ))
        }
        // groupBy keeps groups in the order their keys first appear. For example, [A(Lince),
        // B(Surco), C(Lince)] gives Lince=[A, C] and then Surco=[B]. The extra entry's empty
        // district, inserted at index 0, always forms the first group.
        val groups = mList.groupBy {
            it.distrito
        }
        val groupKeys = groups.keys.toList()
        // Dismissing returns the original list. Its elements are the same objects the checkboxes
        // modified, so the selections travel back through them.
        Dialog(onDismissRequest = {
            onDimiss(list)
        }) {
            Card(
                modifier = Modifier
                    .size(350.dp, 500.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),

                ) {
                LazyColumn {
                    items(groupKeys) { key ->
                        ItemTemplate(
                            distrito = key,
                            items = groups[key],
                            modeSelecctionPlaya = modeSelecctionPlaya,
                        )
                    }
                }
            }
        }

    }
}

/**
 * One district section. A non-empty district gets a header that toggles the section open and
 * closed. An empty district has no header and its entries are always shown.
 */
@Composable
fun ItemTemplate(
    distrito: String = "",
    items: List<EnUnaParkingModel>? = null,
    modeSelecctionPlaya: Boolean = false,
) {
    // Sections with a header start collapsed. The flag is plain remember, so it resets whenever
    // the section leaves composition, for example when the dialog closes.
    var isVisible by remember { mutableStateOf(false) }
    Column(modifier = Modifier) {
        if (distrito.isNotEmpty()) {
            Row(modifier = Modifier.clickable { isVisible = !isVisible }) {
                Text(
                    text = distrito,
                    modifier = Modifier.weight(1f),
                    style = ApparkaLabel04Style400.copy(color = apparka_color8),
                )
                // Shows icons_down while expanded and icons_up while collapsed.
                Image(
                    painter = painterResource(
                        id = if (isVisible) R.drawable.icons_down else R.drawable.icons_up
                    ),
                    contentDescription = "image description",
                    modifier = Modifier
                        .height(25.dp)
                        .width(25.dp),
                    contentScale = ContentScale.None,
                )
            }
        } else {
            // Entries without a district have no header and stay expanded
            isVisible = true
        }
        AnimatedVisibility(visible = isVisible) {
            Column(modifier = Modifier) {
                // Each checkbox state is remembered by its position in the loop. It is seeded from
                // parking.isSelected the first time that position is composed.
                items?.forEach { parking ->
                    var selected by remember { mutableStateOf(parking.isSelected) }
                    if (modeSelecctionPlaya) {
                        ApparkaCheckText(
                            Modifier
                                .padding(start = 0.dp, top = 0.dp, bottom = 0.dp)
                                .height(25.dp),
                            parking.playa,
                            selected,
                        ) {
                            // The local state redraws the checkbox. The field write is what the
                            // dismiss callback later reads through the shared parking objects.
                            selected = it
                            parking.isSelected = it
                        }
                    } else {
                        Text(
                            text = parking.playa,
                            modifier = Modifier
                                .padding(start = 20.dp, top = 0.dp, bottom = 0.dp)
                                .height(25.dp),
                            style = ApparkaLabel04Style400.copy(color = apparka_color8),
                        )
                    }
                }
            }
        }
        // A full-width divider closes every section, with or without a header.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = apparka_color5,
        )
    }
}
