/*
 * Renders the points programme screen from the state flows of ApparkilometrosViewModel, with
 * remembered local flags choosing which dialog shows. Control runs from the view model's points
 * load, through two LaunchedEffects that decide when the help and the join popup appear, into
 * ApparkilometrosContent, which receives only plain values and callbacks. A leave request sets
 * desafiliacionPedida and calls the view model. The leave counts as complete only once the points
 * report flagPuntos false, and that opens the success dialog. The scaffold's back action goes
 * through navigateToHomeScreenSafely, so the stack ends at HomeScreen.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaCheckTextV2
import pe.jaltavex.portales.components.ApparkaLinkV2
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ShowConfirmDialog
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowHelp
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.ShowSuccessDialog
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.features.apparkilometros.model.PuntosModel
import pe.jaltavex.portales.ui.theme.apparka_color13
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color4

/**
 * Apparkilómetros: the user's KM and level, the way to redeem them and to the benefits already
 * redeemed. A user outside the programme is asked to join (accepting its terms); the first visit
 * opens the help.
 */
@Composable
fun ApparkilometrosScreen(
    navController: NavController,
    viewModel: ApparkilometrosViewModel = hiltViewModel()
) {
    // Registered first, so a 401 from any call made while this screen shows raises the session
    // dialog.
    LogoutReceiver(LocalContext.current, navController)
    // uiPuntosState and the two error flags stay State objects because they are passed whole to
    // DesafiliacionCompletadaAction. The other flows are read through by.
    val uiPuntosState = viewModel.uiPuntosState.collectAsStateWithLifecycle()
    val helpShow by viewModel.apparkilometrosHelpShow.collectAsStateWithLifecycle()
    val isAfiliando by viewModel.isAfiliando.collectAsStateWithLifecycle()
    val isDesafiliando by viewModel.isDesafiliando.collectAsStateWithLifecycle()
    val showError by viewModel.showError.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
    val isErrorFromAfiliacion = viewModel.isErrorFromAfiliacion.collectAsStateWithLifecycle()
    val isErrorFromLoadPuntos = viewModel.isErrorFromLoadPuntos.collectAsStateWithLifecycle()

    // These flags survive recomposition but are lost when the screen leaves composition.
    // desafiliacionPedida is a delegated var because only this composable reads and writes it.
    val showHelp = remember { mutableStateOf(false) }
    val showSecondPopup = remember { mutableStateOf(false) }
    val showDesafiliacionPopup = remember { mutableStateOf(false) }
    val desafiliacionCompletada = remember { mutableStateOf(false) }
    var desafiliacionPedida by remember { mutableStateOf(false) }
    // Null until the view model delivers its first data. Every use below falls back for that case.
    val puntos = uiPuntosState.value.data

    // The session shows the help on the first visit only.
    LaunchedEffect(helpShow) {
        // The effect only sets the flag to true, so closing the help is not undone unless helpShow
        // changes again.
        if (helpShow) showHelp.value = true
    }
    // Once the points show the user out of the programme, a requested leave is complete; a user
    // outside it is asked to join, except while that completion shows.
    LaunchedEffect(puntos?.flagPuntos, desafiliacionCompletada.value) {
        // Example: after the user confirms the leave, desafiliacionPedida is true. When the points
        // arrive with flagPuntos false, the request flag is cleared and the success dialog opens
        // instead of the join popup.
        if (desafiliacionPedida && puntos?.flagPuntos == false) {
            desafiliacionPedida = false
            desafiliacionCompletada.value = true
        }
        // Null points give false here, so the join popup waits until points have loaded. The
        // effect is also keyed on desafiliacionCompletada, so clearing that flag runs this check
        // again and may show the join popup.
        showSecondPopup.value = puntos?.flagPuntos == false && !desafiliacionCompletada.value
    }

    // Built on each recomposition and shared by the success dialog and the error dialog, so both
    // close through the same steps.
    val onDesafiliacionCompletada = DesafiliacionCompletadaAction(
        viewModel, navController, isErrorFromAfiliacion, isErrorFromLoadPuntos, uiPuntosState,
        desafiliacionCompletada
    )

    ApparkaScaffold(
        onBackClick = { navigateToHomeScreenSafely(navController) },
        titleRes = R.string.apparkilometros_label02,
        actions = {
            IconButton(onClick = ShowHelpOpen(showHelp)) {
                Icon(
                    painter = painterResource(id = R.drawable.icons_help_circle),
                    contentDescription = stringResource(R.string.apparkilometros_label07),
                    modifier = Modifier.size(24.dp),
                    tint = Color.White,
                )
            }
        },
    ) {
        // The join popup below is held back while the help is open, so a first-time non-member
        // sees the help first and then the join offer.
        ShowHelp(
            isShowingDialog = showHelp.value,
            images = listOf(
                R.drawable.splash_apparkilometros_1,
                R.drawable.splash_apparkilometros_2,
                R.drawable.splash_apparkilometros_3,
            ),
            onDimiss = { showHelp.value = false },
        )
        if (showSecondPopup.value && !showHelp.value) {
            AfiliacionPopup(
                onClose = CloseSecondPopupAndNavigateHome(navController, showSecondPopup),
                onAfiliar = AfiliarPuntosAction(viewModel, showSecondPopup),
            )
        }
        // Confirming marks the leave as requested before calling the view model. That lets the
        // effect above tell a finished leave from a user who was never a member.
        ShowConfirmDialog(
            showConfirm = showDesafiliacionPopup.value,
            titulo = stringResource(R.string.apparkilometros_label02),
            mensaje = stringResource(R.string.apparkilometros_label11),
            si = stringResource(R.string.apparkilometros_label10),
            onDismiss = { showDesafiliacionPopup.value = false },
            onConfirm = {
                showDesafiliacionPopup.value = false
                desafiliacionPedida = true
                viewModel.desafiliarApparkilometros()
            },
        )
        ShowSuccessDialog(
            showSuccess = desafiliacionCompletada.value,
            titulo = stringResource(R.string.apparkilometros_label13),
            mensaje = stringResource(R.string.apparkilometros_label14),
            buttonText = stringResource(R.string.apparkilometros_label15),
            onDismiss = onDesafiliacionCompletada,
        )
        // Dismissing an error uses the same completion handler as the success dialog.
        if (showError) {
            ShowErrorDialog01(show = true, message = errorMessage, onDismiss = onDesafiliacionCompletada)
        }
        Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
            ApparkilometrosContent(
                userName = viewModel.userName,
                puntos = puntos,
                onCanjear = NavigateToCanjearBeneficios(navController),
                onMisBeneficios = NavigateToMisBeneficios(navController),
                onDesafiliar = ShowDesafiliacionPopupOpen(showDesafiliacionPopup),
                onShowHelp = ShowHelpOpen(showHelp),
            )
            // One spinner covers loading the points, joining and leaving.
            ShowLoading(uiPuntosState.value.isLoading || isAfiliando || isDesafiliando)
        }
    }
}

@Composable
internal fun ApparkilometrosContent(
    userName: String = "",
    puntos: PuntosModel? = null,
    onCanjear: (Int) -> Unit = ApparkilometrosContentIntNoOp2,
    onMisBeneficios: () -> Unit = ApparkilometrosContentNoOp1,
    onDesafiliar: () -> Unit = ApparkilometrosContentNoOp3,
    onShowHelp: () -> Unit = ShowHelpNoOp,
) {
    // Points not yet loaded count as 0, so the progress card and the redeem callback get a number
    // rather than null.
    val current = puntos?.puntos ?: 0
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        Text(text = userName, style = apparkaLabel03Style700.copy(color = apparka_color2))
        // Joins the level and the description with " - ", leaving out whichever is null. When both
        // are null the line is empty.
        Text(
            text = listOfNotNull(puntos?.nivel, puntos?.descripcion).joinToString(" - "),
            style = apparkaLabel03Style400.copy(color = apparka_color4)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(R.string.apparkilometros_label03), style = apparkaLabel03Style400)
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
        ) {
            // Missing range bounds become 0 and a missing flagFinal becomes false. With both
            // bounds at 0, ProgressBar shows a full bar.
            UserProgressCardContent(
                puntos, current,
                ProgressData(puntos?.rangoInicial ?: 0, current, puntos?.rangoFinal ?: 0, puntos?.flagFinal ?: false)
            ).invoke(this)
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Both buttons are disabled while points are null or tienePuntos() is false. onCanjear
        // receives the same current value the card shows.
        ApparkaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.apparkilometros_label04),
            onClick = { onCanjear(current) },
            enabled = puntos?.tienePuntos() == true,
        )
        Spacer(modifier = Modifier.height(12.dp))
        ApparkaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.apparkilometros_label05),
            onClick = onMisBeneficios,
            enabled = puntos?.tienePuntos() == true,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Passing FooterLinksNoOp is how the leave link is hidden: FooterLinks compares against
        // that exact value.
        FooterLinks(onShowHelp, if (puntos?.tienePuntos() == true) onDesafiliar else FooterLinksNoOp)
    }
}

/** How it works, the programme's terms and, for a member, the way out. */
@Composable
private fun FooterLinks(onShowHelp: () -> Unit = FooterLinksNoOp, onDesafiliar: () -> Unit = FooterLinksNoOp) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.apparkilometros_label07),
            modifier = Modifier.clickable(onClick = onShowHelp).padding(8.dp),
            style = apparkaLabel03Style700.copy(color = apparka_color2)
        )
        ApparkaLinkV2(
            text = "",
            linkText = stringResource(R.string.apparkilometros_label12),
            url = stringResource(R.string.apparkilometros_terminos_link)
        )
        // Visibility is decided by equality with the shared no-op, so a caller passing some other
        // empty lambda would still show the link.
        if (onDesafiliar != FooterLinksNoOp) {
            Text(
                text = stringResource(R.string.apparkilometros_label10),
                modifier = Modifier.clickable(onClick = onDesafiliar).padding(8.dp),
                style = apparkaLabel03Style400.copy(color = apparka_color4)
            )
        }
    }
}

/** Asks a user outside the programme to join; joining needs the terms accepted. */
@Composable
private fun AfiliacionPopup(onClose: () -> Unit, onAfiliar: () -> Unit) {
    // The checkbox state lives only inside the popup, so the tick resets each time the popup
    // leaves composition and comes back.
    var terminos by remember { mutableStateOf(false) }
    // Tapping outside the dialog or pressing back calls onClose, the same as the close icon does.
    Dialog(onDismissRequest = onClose) {
        Card(
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    Image(
                        painter = painterResource(R.drawable.icons_close),
                        contentDescription = stringResource(R.string.image_default_content_description),
                        modifier = Modifier.size(24.dp).clickable(onClick = onClose)
                    )
                }
                Image(painter = painterResource(R.drawable.apparkilometro_icon), contentDescription = null)
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = stringResource(R.string.apparkilometros_label08), style = apparkaLabel03Style400)
                Spacer(modifier = Modifier.height(16.dp))
                ApparkaCheckTextV2(
                    text = stringResource(R.string.terminos_popup_label02),
                    linkText = stringResource(R.string.apparkilometros_label12),
                    link = stringResource(R.string.apparkilometros_terminos_link),
                    checked = terminos,
                    onCheckedChange = { terminos = it }
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The join button stays disabled until the terms box is ticked.
                ApparkaButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.apparkilometros_label09),
                    onClick = onAfiliar,
                    enabled = terminos
                )
            }
        }
    }
}

/** The KM bar of the current level, from its first KM to the next level's. */
@Composable
internal fun ProgressBar(progressData: ProgressData, currentProgress: Int) {
    // Example: a level from 100 to 500 KM with 300 KM gives rango 400 and avance (300 - 100) / 400
    // = 0.5. At 50 KM the value is clamped to 0, and at 600 KM to 1.
    val rango = progressData.totalProgress - progressData.initProgress
    // A zero or negative range, as when both bounds are missing, shows a full bar instead of
    // dividing by it.
    val avance = if (rango > 0) ((currentProgress - progressData.initProgress).toFloat() / rango).coerceIn(0f, 1f) else 1f
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.apparkilometro_start), null, Modifier.size(24.dp))
            LinearProgressIndicator(
                progress = { avance },
                modifier = Modifier.weight(1f).height(8.dp).padding(horizontal = 4.dp),
                color = apparka_color2,
                trackColor = apparka_color13,
            )
            Image(painterResource(R.drawable.apparkilometro_end), null, Modifier.size(24.dp))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = "${progressData.initProgress} KM", style = apparkaLabel03Style400)
            // At the last level only the starting figure is shown, because there is no next level
            // to reach.
            if (!progressData.flagFinal) Text(text = "${progressData.totalProgress} KM", style = apparkaLabel03Style400)
        }
    }
}

/** Back to HomeScreen, dropping the screens above it (a HomeScreen on top is reused). */
internal fun navigateToHomeScreenSafely(navController: NavController) {
    // If HomeScreen is on the back stack, every screen above it is removed and the existing entry
    // is reused rather than a new one pushed. If it is not on the stack, popUpTo removes nothing
    // and a new HomeScreen is added.
    navController.navigate("HomeScreen") {
        popUpTo("HomeScreen") { inclusive = false }
        launchSingleTop = true
    }
}
