/*
 * Shows the user's assigned benefits in two tabs, an active list and a usage history, drawn from
 * the state flows of a Hilt-provided MisBeneficiosActivosViewModel. Tapping an active row opens
 * one of three dialogs. An internal benefit that has no playa yet gets a playa picker whose choice
 * goes to viewModel.asignarPlaya. An internal benefit that already has a playa goes straight to
 * the code dialog, and any other benefit gets a code-and-share dialog. Remembered variables in the
 * main composable hold which benefit is selected and copies of the code dialog's texts. Those
 * copies must be filled before showPopupCodigo turns true, because the code dialog reads only
 * them.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import android.content.Intent
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton01
import pe.jaltavex.portales.components.ApparkaDropDown02
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowHelp
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.getApparkaLabel03Style400
import pe.jaltavex.portales.components.getApparkaLabel03Style700
import pe.jaltavex.portales.components.getJaltavexImageNumber02Style
import pe.jaltavex.portales.features.apparkilometros.model.BeneficioPlayaModel
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color27
import pe.jaltavex.portales.ui.theme.apparka_color28
import pe.jaltavex.portales.ui.theme.button_color1

/**
 * Screen entry point. It turns view-model state into lists, error dialogs and a loading overlay,
 * and turns taps into view-model calls. Every dialog open or closed state lives in the remembered
 * variables below, so the dialogs survive recompositions but not a recreated composition.
 */
@Composable
fun MisBeneficiosActivosScreen(navController: NavController) {
    // LogoutReceiver receives the current context and the nav controller each time this composable
    // runs; nothing else here depends on it.
    val context = LocalContext.current
    LogoutReceiver(context = context, navController = navController)

    // 0 selects the active-benefits tab and 1 the history tab. The value is held locally for
    // drawing and is forwarded to viewModel.seleccionarTab on each tab tap. Because it uses
    // remember rather than rememberSaveable, it starts at 0 again whenever the composition is
    // rebuilt.
    var tabSeleccionado by remember { mutableStateOf(0) }
    var showHelp by remember { mutableStateOf(false) }

    // hiltViewModel ties the instance to the current navigation back-stack entry, so
    // recompositions of this screen share one view model.
    val viewModel: MisBeneficiosActivosViewModel = hiltViewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The
    // delegated values below are therefore re-read on every recomposition that follows an
    // emission.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val historialUiState by viewModel.historialUiState.collectAsStateWithLifecycle()
    val playasUiState by viewModel.playasUiState.collectAsStateWithLifecycle()
    // The assign-playa operation exposes a plain loading flag, an error string and a success flag
    // rather than one combined state object. The code further down treats each of the three
    // separately.
    val asignarPlayaLoading by viewModel.asignarPlayaLoading.collectAsStateWithLifecycle()
    val asignarPlayaErrorMessage by viewModel.asignarPlayaErrorMessage.collectAsStateWithLifecycle()
    val asignarPlayaSuccess by viewModel.asignarPlayaSuccess.collectAsStateWithLifecycle()

    // Copies each assigned benefit into the screen's BeneficioActivoItem, field for field. A null
    // data object or a null list gives an empty list, which makes the active tab show its
    // empty-state text instead of a LazyColumn.
    val beneficiosActivos: List<BeneficioActivoItem> = uiState.data?.beneficiosAsignados
        ?.map { beneficio ->
            BeneficioActivoItem(
                idBeneficio = beneficio.idBeneficio,
                idUsuarioBeneficio = beneficio.idUsuarioBeneficio,
                nombre = beneficio.nombre,
                fechaCanje = beneficio.fechaCanje,
                fechaVencimiento = beneficio.fechaVencimiento,
                esInterno = beneficio.esInterno,
                codigo = beneficio.codigo,
                idPlaya = beneficio.idPlaya,
                playa = beneficio.playa,
            )
        }
        ?: emptyList()

    // Non-null means a benefit dialog is open. esInterno == 1 picks the playa picker and any other
    // value picks the external code dialog. Setting it back to null closes whichever one is
    // showing.
    var beneficioSeleccionado by remember { mutableStateOf<BeneficioActivoItem?>(null) }
    var showPopupCodigo by remember { mutableStateOf(false) }
    // Tells the code dialog's close handler whether to reload the benefits. It is true only when
    // the dialog was opened by a successful playa assignment, and false when it was opened from a
    // row that already had a playa.
    var recargarBeneficiosAlCerrarPopupCodigo by remember { mutableStateOf(false) }
    // These four strings are the code dialog's only inputs. They are copied from the benefit, and
    // from the chosen playa, at the moment the dialog is triggered. This is needed because
    // beneficioSeleccionado is cleared before the assignment result arrives.
    var codigoPopupNombre by remember { mutableStateOf("") }
    var codigoPopupFecha by remember { mutableStateOf("") }
    var codigoPopupPlaya by remember { mutableStateOf("") }
    var codigoPopupCodigo by remember { mutableStateOf("") }

    // A missing history payload becomes an empty list, which shows the history tab's empty-state
    // text.
    val historialUso: List<HistorialUsoItem> = historialUiState.data ?: emptyList()

    // Tras asignar la playa se muestra el código y se recargan los beneficios
    LaunchedEffect(asignarPlayaSuccess) {
        // The effect restarts only when asignarPlayaSuccess changes value, and its body acts only
        // on true. It sets the reload flag before showing the dialog and then asks the view model
        // to consume the success flag. It reloads the assigned benefits right away, and the
        // dialog's close handler reloads them again.
        if (asignarPlayaSuccess) {
            recargarBeneficiosAlCerrarPopupCodigo = true
            showPopupCodigo = true
            viewModel.consumeAsignarPlayaSuccess()
            viewModel.loadBeneficiosAsignados()
        }
    }

    // Back always navigates to ApparkilometrosScreen. popUpTo first removes the copy already in the
    // stack and everything above it, so the screen is not stacked twice.
    BackHandler(enabled = true) {
        navController.navigate("ApparkilometrosScreen") {
            popUpTo("ApparkilometrosScreen") { inclusive = true }
            launchSingleTop = true
            restoreState = true
        }
    }

    // The toolbar back action repeats the BackHandler navigation, so toolbar back and system back
    // both end on the same single copy of ApparkilometrosScreen.
    ApparkaScaffold(
        onBack = {
            navController.navigate("ApparkilometrosScreen") {
                popUpTo("ApparkilometrosScreen") { inclusive = true }
                launchSingleTop = true
                restoreState = true
            }
        },
        titleRes = R.string.apparkilometros_label01,
        actions = {
            IconButton(onClick = { showHelp = true }) {
                // Tapping the help icon only sets showHelp. ShowHelp, placed first in the content,
                // reads it and calls onDimiss to reset it.
                Icon(
                    painter = painterResource(id = R.drawable.icons_help_circle),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White,
                )
            }
        },
        content = {
        ShowHelp(
            isShowingDialog = showHelp,
            images = listOf(
                R.drawable.splash_apparkilometros_1,
                R.drawable.splash_apparkilometros_2,
                R.drawable.splash_apparkilometros_3,
            ),
            onDimiss = { showHelp = false },
        )

        beneficioSeleccionado?.let { beneficio ->
            if (beneficio.esInterno == 1) {
                // The picker receives whatever playas are loaded at the moment, which is an empty
                // list until playasUiState has data, plus the loading flag. It is rebuilt as the
                // loading finishes, so the options appear without reopening the dialog.
                PopupBeneficioInterno(
                    nombre = beneficio.nombre,
                    fechaVencimiento = beneficio.fechaVencimiento,
                    playas = playasUiState.data ?: emptyList(),
                    isLoadingPlayas = playasUiState.isLoading,
                    onDismiss = { beneficioSeleccionado = null },
                    onAccept = { playa ->
                        codigoPopupNombre = beneficio.nombre
                        codigoPopupFecha = beneficio.fechaVencimiento
                        codigoPopupPlaya = playa.nombre
                        codigoPopupCodigo = beneficio.codigo
                        beneficioSeleccionado = null
                        viewModel.asignarPlaya(
                            idBeneficio = beneficio.idBeneficio,
                            idPlaya = playa.idPlaya,
                        )
                    },
                )
            } else {
                // External benefits need no playa, so this dialog shows the stored code
                // immediately and only closes through onDismiss.
                PopupBeneficioExterno(
                    nombre = beneficio.nombre,
                    fechaVencimiento = beneficio.fechaVencimiento,
                    codigo = beneficio.codigo,
                    onDismiss = { beneficioSeleccionado = null },
                )
            }
        }

        if (showPopupCodigo) {
            // The dialog reads the copied strings, not beneficioSeleccionado, so it still shows
            // the right benefit after the selection has been cleared in PopupBeneficioInterno's
            // onAccept.
            PopupCodigoBeneficio(
                nombre = codigoPopupNombre,
                fechaVencimiento = codigoPopupFecha,
                playa = codigoPopupPlaya,
                codigo = codigoPopupCodigo,
                onDismiss = {
                    showPopupCodigo = false
                    if (recargarBeneficiosAlCerrarPopupCodigo) {
                        // The flag is cleared before reloading so that a later code dialog opened
                        // from a row with a playa does not trigger an extra reload on close.
                        recargarBeneficiosAlCerrarPopupCodigo = false
                        viewModel.loadBeneficiosAsignados()
                    }
                },
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            // One overlay covers all four requests. It stays visible while any of the benefits,
            // history, playas or assignment loads is in progress, for example while the history
            // finishes after the benefits have arrived.
            ShowLoading(
                show = uiState.isLoading ||
                    historialUiState.isLoading ||
                    playasUiState.isLoading ||
                    asignarPlayaLoading,
            )

            // A failed benefits load shows a retry dialog only when its message is non-blank and
            // contains neither "401" nor "Unauthorized". For example, "HTTP 401" is suppressed,
            // while "Timeout" shows with a retry that calls reintentarBeneficios.
            if (
                uiState.isFailure &&
                !uiState.message.isBlank() &&
                !("401" in uiState.message) &&
                !("Unauthorized" in uiState.message)
            ) {
                ShowErrorDialog01(
                    show = true,
                    message = uiState.message,
                    onRetry = { viewModel.reintentarBeneficios() },
                )
            }

            // Same filter as the benefits error, applied to the history load; retry calls
            // reintentarHistorial.
            if (
                historialUiState.isFailure &&
                !historialUiState.message.isBlank() &&
                !("401" in historialUiState.message) &&
                !("Unauthorized" in historialUiState.message)
            ) {
                ShowErrorDialog01(
                    show = true,
                    message = historialUiState.message,
                    onRetry = { viewModel.reintentarHistorial() },
                )
            }

            if (
                playasUiState.isFailure &&
                !playasUiState.message.isBlank() &&
                !("401" in playasUiState.message) &&
                !("Unauthorized" in playasUiState.message)
            ) {
                // The retry needs the benefit whose playas failed to load. If no benefit is
                // selected at that moment, the fallback id passed to reintentarPlayas is 0.
                val idBeneficioPlayas = beneficioSeleccionado?.idBeneficio ?: 0
                ShowErrorDialog01(
                    show = true,
                    message = playasUiState.message,
                    onRetry = { viewModel.reintentarPlayas(idBeneficioPlayas) },
                )
            }

            // The assignment error has no failure flag, so a non-blank message alone triggers the
            // dialog, with the same "401"/"Unauthorized" exclusion. Retry calls
            // reintentarAsignarPlaya without arguments.
            if (
                !asignarPlayaErrorMessage.isBlank() &&
                !("401" in asignarPlayaErrorMessage) &&
                !("Unauthorized" in asignarPlayaErrorMessage)
            ) {
                ShowErrorDialog01(
                    show = true,
                    message = asignarPlayaErrorMessage,
                    onRetry = { viewModel.reintentarAsignarPlaya() },
                )
            }

            // The main column sits under the dialogs and the overlay in the same Box. Its content
            // is the tab bar, an intro text and either a list or an empty-state text for the
            // chosen tab.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // The two-segment tab bar shares one rounded shadow. Each half takes weight 1f, so
                // the halves split the width evenly, and each half rounds only its outer corners.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp)
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(12.dp),
                        ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                ) {
                    // The active tab is filled with button_color1 and uses white text. The
                    // inactive one is white and uses apparka_color2 text.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                            .background(
                                if (tabSeleccionado == 0) button_color1 else Color.White,
                                RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp),
                            )
                            .clickable {
                                // The local index is updated first so the highlight changes on
                                // this recomposition, and the view model is then told about the
                                // tab.
                                tabSeleccionado = 0
                                viewModel.seleccionarTab(0)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.mis_beneficios_activos_tab_activos),
                            style = getApparkaLabel03Style700().copy(
                                color = if (tabSeleccionado == 0) Color.White else apparka_color2,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                            .background(
                                if (tabSeleccionado == 1) button_color1 else Color.White,
                                RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp),
                            )
                            .clickable {
                                // Mirrors the first tab with index 1, the history tab.
                                tabSeleccionado = 1
                                viewModel.seleccionarTab(1)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.mis_beneficios_activos_tab_historial),
                            style = getApparkaLabel03Style700().copy(
                                color = if (tabSeleccionado == 1) Color.White else apparka_color2,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The intro text follows the same 0/1 split as the list below it.
                if (tabSeleccionado == 0) {
                    Text(
                        text = stringResource(R.string.mis_beneficios_activos_intro),
                        style = getApparkaLabel03Style400().copy(
                            color = apparka_color27,
                            fontSize = 14.sp,
                        ),
                    )
                } else {
                    Text(
                        text = stringResource(R.string.mis_beneficios_historial_intro),
                        style = getApparkaLabel03Style400().copy(
                            color = apparka_color27,
                            fontSize = 14.sp,
                        ),
                    )
                }

                Spacer(modifier = Modifier.height(15.dp))

                if (tabSeleccionado == 0) {
                    // An empty active list shows a centred message. weight(1f) lets the Box take
                    // the remaining column height, so the text is centred vertically as well as
                    // horizontally.
                    if (beneficiosActivos.isEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(R.string.mis_beneficios_activos_vacio),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = getApparkaLabel03Style400().copy(
                                    color = apparka_color27,
                                    fontSize = 14.sp,
                                ),
                            )
                        }
                    } else {
                        // The list is a LazyColumn, so rows are composed only when they scroll
                        // into view. Spacing is zero because each row carries its own vertical
                        // padding.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                        ) {
                            // A tap on a row takes one of three paths. An internal row with a
                            // non-blank playa opens the code dialog. An internal row whose playa
                            // is null or blank selects the row and loads its playas. Any other row
                            // only selects the row, which opens the external dialog.
                            items(beneficiosActivos) { beneficio ->
                                FilaBeneficioActivo(
                                    nombre = beneficio.nombre,
                                    fechaCanje = beneficio.fechaCanje,
                                    fechaVencimiento = beneficio.fechaVencimiento,
                                    onClick = {
                                        // Un beneficio interno con playa ya asignada muestra directamente su código
                                        if (beneficio.esInterno == 1 && !beneficio.playa.isNullOrBlank()) {
                                            codigoPopupNombre = beneficio.nombre
                                            codigoPopupFecha = beneficio.fechaVencimiento
                                            // orEmpty satisfies the String type, although the
                                            // check above already rules out null.
                                            codigoPopupPlaya = beneficio.playa.orEmpty()
                                            codigoPopupCodigo = beneficio.codigo
                                            // No assignment took place on this path, so closing
                                            // the dialog must not reload the benefits.
                                            recargarBeneficiosAlCerrarPopupCodigo = false
                                            showPopupCodigo = true
                                        } else {
                                            beneficioSeleccionado = beneficio
                                            if (beneficio.esInterno == 1) {
                                                // The playa list is requested for this specific
                                                // benefit, so each opening of the picker re-requests
                                                // the playas for the tapped benefit's id.
                                                viewModel.reintentarPlayas(beneficio.idBeneficio)
                                            }
                                        }
                                    },
                                )
                            }
                        }
                    }
                } else {
                    // The history tab repeats the same empty-state and list pattern over
                    // historialUso. Its rows are not clickable.
                    if (historialUso.isEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(R.string.mis_beneficios_historial_vacio),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = getApparkaLabel03Style400().copy(
                                    color = apparka_color27,
                                    fontSize = 14.sp,
                                ),
                            )
                        }
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                        ) {
                            items(historialUso) { item ->
                                FilaHistorialUso(
                                    nombre = item.nombre,
                                    esFechaUso = item.esFechaUso,
                                    fecha = item.fecha,
                                    ubicacion = item.ubicacion,
                                )
                            }
                        }
                    }
                }
            }
        }
        },
    )
}

/**
 * Dialog for an internal benefit with no playa yet. It shows the benefit's name and expiry plus a
 * dropdown of playas, and passes the chosen BeneficioPlayaModel to onAccept. The selection and its
 * validation error are local state, so they reset each time the dialog leaves and re-enters the
 * composition.
 */
@Composable
private fun PopupBeneficioInterno(
    nombre: String,
    fechaVencimiento: String,
    playas: List<BeneficioPlayaModel>,
    isLoadingPlayas: Boolean,
    onDismiss: () -> Unit,
    onAccept: (BeneficioPlayaModel) -> Unit = {},
) {
    // Open or closed state of the dropdown menu.
    var playaExpanded by remember { mutableStateOf(false) }
    // The chosen playa object. It is null until an option is picked, and the accept button checks
    // it.
    var playaSeleccionada by remember { mutableStateOf<BeneficioPlayaModel?>(null) }
    // Set when the user accepts with no playa chosen. Opening the menu or picking an option clears
    // it again.
    var showErrorPlaya by remember { mutableStateOf(false) }

    // The dismiss request is a no-op and both automatic dismissals are off. Back presses and taps
    // outside are ignored, so the X text is the only way to close.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.98f)
                .padding(horizontal = 4.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            shape = RoundedCornerShape(24.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The Spacer with weight 1f pushes the X to the right edge. Its 28dp clickable box
                // calls onDismiss directly.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "X",
                        style = getJaltavexImageNumber02Style().copy(
                            color = apparka_color2,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                        modifier = Modifier
                            .size(28.dp)
                            .clickable(onClick = onDismiss),
                        textAlign = TextAlign.Center,
                    )
                }

                Image(
                    painter = painterResource(id = R.drawable.apparkilometro_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(67.dp)
                        .padding(top = 4.dp),
                )

                Text(
                    text = stringResource(R.string.mis_beneficios_popup_interno_instruccion),
                    style = getApparkaLabel03Style400().copy(
                        color = apparka_color2,
                        fontSize = 16.sp,
                    ),
                    modifier = Modifier.padding(top = 24.dp),
                )

                Text(
                    text = nombre,
                    style = getApparkaLabel03Style700().copy(
                        color = apparka_color2,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    modifier = Modifier.padding(top = 24.dp),
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = stringResource(R.string.mis_beneficios_activos_fecha_vencimiento, fechaVencimiento),
                    style = getApparkaLabel03Style400().copy(
                        color = apparka_color27,
                        fontSize = 15.sp,
                    ),
                    modifier = Modifier.padding(top = 24.dp),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.mis_beneficios_popup_interno_seleccionar_playa),
                    style = getApparkaLabel03Style400().copy(
                        color = apparka_color2,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The dropdown works with names only. The chosen name is mapped back to a playa
                // with firstOrNull, so if two playas share a name the first one in the list is
                // taken. A name not in the list sets the selection to null.
                ApparkaDropDown02(
                    label = stringResource(R.string.mis_beneficios_popup_interno_seleccionar_playa),
                    placeholder = stringResource(R.string.mis_beneficios_popup_interno_seleccionar_playa),
                    options = playas.map { it.nombre },
                    selectedOption = playaSeleccionada?.nombre ?: "",
                    expanded = playaExpanded,
                    onExpandedChange = {
                        playaExpanded = it
                        showErrorPlaya = false
                    },
                    onOptionSelected = { option ->
                        playaSeleccionada = playas.firstOrNull { it.nombre == option }
                        showErrorPlaya = false
                    },
                    isError = showErrorPlaya,
                    modifier = Modifier.fillMaxWidth(),
                )

                // The inline error appears only after a failed accept and disappears on the next
                // dropdown interaction.
                if (showErrorPlaya) {
                    Text(
                        text = stringResource(R.string.mis_beneficios_popup_interno_error_playa),
                        style = getApparkaLabel03Style400().copy(
                            color = Color.Red,
                            fontSize = 11.sp,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                    )
                }

                // While the playas are loading, a small loading text appears under the dropdown in
                // addition to the screen-wide overlay.
                if (isLoadingPlayas) {
                    Text(
                        text = stringResource(R.string.loading_message),
                        style = getApparkaLabel03Style400().copy(
                            color = apparka_color2,
                            fontSize = 11.sp,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Accepting without a selection only sets the error flag and leaves the dialog
                // open. With a selection, onAccept receives the playa object. In the screen,
                // onAccept clears beneficioSeleccionado, which closes this dialog.
                ApparkaButton01(
                    text = stringResource(R.string.apparkilometros_label15),
                    onClick = {
                        if (playaSeleccionada == null) {
                            showErrorPlaya = true
                        } else {
                            // This branch runs only when the check above found a selection. The
                            // value is read again here from the same state.
                            onAccept(playaSeleccionada!!)
                        }
                    },
                    modifier = Modifier.width(219.dp),
                )
            }
        }
    }
}

/**
 * Success dialog that shows a benefit's code, expiry and playa and lets the user share them as
 * text. Both the X and the share button end by calling onDismiss. The caller's onDismiss decides
 * whether the benefits are reloaded.
 */
@Composable
private fun PopupCodigoBeneficio(
    nombre: String,
    fechaVencimiento: String,
    playa: String,
    codigo: String,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Like the picker, this dialog ignores back presses and outside taps, so it closes only
    // through the X or the share button.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.98f)
                .padding(horizontal = 4.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            shape = RoundedCornerShape(24.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "X",
                        style = getJaltavexImageNumber02Style().copy(
                            color = apparka_color2,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                        modifier = Modifier
                            .size(28.dp)
                            .clickable(onClick = onDismiss),
                        textAlign = TextAlign.Center,
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.detalle_beneficio_popup_exito_titulo),
                    style = getApparkaLabel03Style400().copy(
                        color = apparka_color2,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Image(
                    painter = painterResource(id = R.drawable.apparkilometro_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(96.dp)
                        .height(96.dp),
                )

                Text(
                    text = stringResource(R.string.mis_beneficios_popup_codigo_instruccion),
                    style = getApparkaLabel03Style400().copy(
                        color = apparka_color2,
                        fontSize = 16.sp,
                    ),
                    modifier = Modifier.padding(top = 24.dp),
                )

                // The code is shown in bold right under the instruction text and is part of the
                // shared text as well.
                Text(
                    text = codigo,
                    style = getApparkaLabel03Style700().copy(
                        color = apparka_color2,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = stringResource(R.string.mis_beneficios_activos_fecha_vencimiento, fechaVencimiento),
                    style = getApparkaLabel03Style400().copy(
                        color = apparka_color27,
                        fontSize = 15.sp,
                    ),
                    modifier = Modifier.padding(top = 24.dp),
                    textAlign = TextAlign.Center,
                )

                // The playa name uses apparka_color28, which sets it apart from the expiry line
                // above.
                Text(
                    text = playa,
                    style = getApparkaLabel03Style400().copy(
                        color = apparka_color28,
                        fontSize = 15.sp,
                    ),
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The shared text joins name, expiry, playa and code on separate lines. For
                // example, nombre N, fecha F, playa P and codigo C give "N\nVencimiento:
                // F\nP\nCódigo: C".
                ApparkaButton01(
                    text = stringResource(R.string.apparkilometros_label15),
                    onClick = {
                        val shareText = "$nombre\n" +
                            "Vencimiento: $fechaVencimiento\n" +
                            "$playa\n" +
                            "Código: $codigo"

                        val shareIntent = Intent().apply {
                            // ACTION_SEND with an EXTRA_TEXT and a text/plain type is the standard
                            // Android form for sharing plain text. The chooser wraps it so the
                            // user picks the target app each time.
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, shareText)
                            type = "text/plain"
                        }

                        val chooser = Intent.createChooser(shareIntent, "Compartir vía...")
                        if (context.packageManager?.let { shareIntent.resolveActivity(it) } != null) {
                            // The chooser starts only when the package manager resolves some
                            // activity for the send intent. onDismiss runs afterwards in either
                            // case, so the dialog closes even when nothing could be shared.
                            context.startActivity(chooser)
                        }

                        onDismiss()
                    },
                    modifier = Modifier.width(219.dp),
                )
            }
        }
    }
}

/**
 * Code dialog for external benefits. It shows the name, code and expiry but no playa, and shares
 * them the same way as PopupCodigoBeneficio. It closes only through the X or the share button.
 */
@Composable
private fun PopupBeneficioExterno(
    nombre: String,
    fechaVencimiento: String,
    codigo: String,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.98f)
                .padding(horizontal = 4.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            shape = RoundedCornerShape(24.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "X",
                        style = getJaltavexImageNumber02Style().copy(
                            color = apparka_color2,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                        modifier = Modifier
                            .size(28.dp)
                            .clickable(onClick = onDismiss),
                        textAlign = TextAlign.Center,
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.detalle_beneficio_popup_exito_titulo),
                    style = getApparkaLabel03Style400().copy(
                        color = apparka_color2,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Image(
                    painter = painterResource(id = R.drawable.apparkilometro_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(96.dp)
                        .height(96.dp),
                )

                Text(
                    text = stringResource(R.string.mis_beneficios_popup_externo_instruccion),
                    style = getApparkaLabel03Style400().copy(
                        color = apparka_color2,
                        fontSize = 16.sp,
                    ),
                    modifier = Modifier.padding(top = 24.dp),
                )

                Text(
                    text = nombre,
                    style = getApparkaLabel03Style700().copy(
                        color = apparka_color2,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    modifier = Modifier.padding(top = 24.dp),
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = codigo,
                    style = getApparkaLabel03Style700().copy(
                        color = apparka_color2,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = stringResource(R.string.mis_beneficios_activos_fecha_vencimiento, fechaVencimiento),
                    style = getApparkaLabel03Style400().copy(
                        color = apparka_color27,
                        fontSize = 15.sp,
                    ),
                    modifier = Modifier.padding(top = 24.dp),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The shared text here orders the lines as name, code, expiry, for example
                // "N\nCódigo: C\nVencimiento: F". This differs from the order used by
                // PopupCodigoBeneficio.
                ApparkaButton01(
                    text = stringResource(R.string.apparkilometros_label15),
                    modifier = Modifier.width(219.dp),
                    onClick = {
                        val shareText = "$nombre\nCódigo: $codigo\nVencimiento: $fechaVencimiento"
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, shareText)
                            type = "text/plain"
                        }
                        val chooser = Intent.createChooser(shareIntent, "Compartir via...")
                        if (context.packageManager?.let { shareIntent.resolveActivity(it) } != null) {
                            context.startActivity(chooser)
                        }
                        onDismiss()
                    },
                )
            }
        }
    }
}

/**
 * One row of the active list, showing the name, the redemption date, the expiry date and a
 * chevron. The caller supplies all behaviour through onClick.
 */
@Composable
internal fun FilaBeneficioActivo(
    nombre: String,
    fechaCanje: String,
    fechaVencimiento: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the 16dp vertical padding is part of the tap
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the chevron does not need, which keeps
        // the chevron at the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = nombre,
                style = getApparkaLabel03Style700().copy(
                    color = apparka_color2,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = stringResource(R.string.mis_beneficios_activos_fecha_canje, fechaCanje),
                style = getApparkaLabel03Style400().copy(
                    color = apparka_color27,
                    fontSize = 13.sp,
                ),
            )

            Text(
                text = stringResource(R.string.mis_beneficios_activos_fecha_vencimiento, fechaVencimiento),
                style = getApparkaLabel03Style400().copy(
                    color = apparka_color27,
                    fontSize = 13.sp,
                ),
            )
        }

        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = apparka_color2,
        )
    }
}

/**
 * One row of the usage history, showing the name, a date whose label depends on esFechaUso, and
 * the location.
 */
@Composable
internal fun FilaHistorialUso(
    nombre: String,
    esFechaUso: Boolean,
    fecha: String,
    ubicacion: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = nombre,
            style = getApparkaLabel03Style700().copy(
                color = apparka_color2,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))

        // esFechaUso picks the label for the date. true formats it with the usage-date string and
        // false with the same redemption-date string the active list uses.
        val textoFecha = if (esFechaUso) {
            stringResource(R.string.mis_beneficios_historial_fecha_uso, fecha)
        } else {
            stringResource(R.string.mis_beneficios_activos_fecha_canje, fecha)
        }

        Text(
            text = textoFecha,
            style = getApparkaLabel03Style400().copy(
                color = apparka_color27,
                fontSize = 13.sp,
            ),
        )
        // The location uses apparka_color28, like the playa line in the code dialog.
        Text(
            text = ubicacion,
            style = getApparkaLabel03Style400().copy(
                color = apparka_color28,
                fontSize = 13.sp,
            ),
        )
    }
}
