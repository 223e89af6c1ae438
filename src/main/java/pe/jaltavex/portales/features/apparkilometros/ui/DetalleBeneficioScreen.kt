/*
 * Shows the detail of a redeemable benefit and runs its redemption flow. DetalleBeneficioScreen
 * asks DetalleBeneficioViewModel to load the benefit, collects its StateFlows, and uses the
 * navigation arguments as fallbacks until loaded data arrives. Redeeming goes from a confirm
 * dialog to setBeneficioAsignar, and then to a success, already-active or error dialog. Each of
 * those dialogs is driven by a view-model flag that the screen consumes or clears. VoucherCard
 * draws the benefit image from a remote URL, with a local drawable as placeholder and error image,
 * and sizes its box from the loaded image's proportions, then the placeholder's, then a fixed
 * height.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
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
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton01
import pe.jaltavex.portales.components.ApparkaButton08
import pe.jaltavex.portales.components.ApparkaLinkV2
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.ApparkaWrappedText
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.ShowConfirmDialog
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.ShowSuccessDialog
import pe.jaltavex.portales.components.apparkaButton01Style
import pe.jaltavex.portales.components.apparkaLabel03
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.navigation.safePopBackStack
import pe.jaltavex.portales.ui.theme.apparka_color13
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color4
import pe.jaltavex.portales.ui.theme.button_color1
import pe.jaltavex.portales.ui.theme.button_text_color1

/** Altura por defecto del banner cuando no se conoce la proporción de la imagen. */
private val PlaceholderVoucherImageHeight = 120.dp

/**
 * Usa [Painter.intrinsicSize] (p. ej. drawable de placeholder) para obtener la proporción ancho/alto.
 * Si no hay medidas válidas → null.
 */
private fun Painter.painterAspectRatioOrNull(): Float? {
    // Painters with no intrinsic size report an unspecified size whose components are NaN; the
    // isFinite checks turn that case into null along with zero or negative sizes.
    val w = intrinsicSize.width
    val h = intrinsicSize.height
    if (w <= 0f || h <= 0f || !w.isFinite() || !h.isFinite()) return null
    // The ratio is clamped so extreme drawables cannot produce an unusable box: 300x100 gives 3.0,
    // 100x1000 gives 0.1 raised to 0.35, and 1000x100 gives 10 lowered to 5.
    return (w / h).coerceIn(0.35f, 5f)
}

/**
 * Entry screen for one benefit; nombreBeneficio, costAkm and imagenRes are only fallbacks or
 * placeholders, and loaded data replaces the first two once uiState.data is set.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun DetalleBeneficioScreen(
    navController: NavController,
    beneficioId: Int,
    nombreBeneficio: String,
    costAkm: Int,
    imagenRes: Int
) {
    LogoutReceiver(LocalContext.current, navController)
    val viewModel: DetalleBeneficioViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val assignLoading by viewModel.assignLoading.collectAsStateWithLifecycle()
    val assignErrorMessage by viewModel.assignErrorMessage.collectAsStateWithLifecycle()
    val assignSuccess by viewModel.assignSuccess.collectAsStateWithLifecycle()
    val assignValidationAlreadyActive by viewModel.assignValidationAlreadyActive.collectAsStateWithLifecycle()
    // Keyed on beneficioId, so the load runs once per id and runs again if the id changes; ids of
    // zero or below skip loading, and the screen then shows only the navigation arguments.
    LaunchedEffect(beneficioId) {
        if (beneficioId > 0) viewModel.loadBeneficio(beneficioId)
    }

    // While data is null, the name and cost come from the arguments, the user's points default to
    // 0, and the description and terms URL fall back to string resources further down.
    val data = uiState.data
    val nombre = data?.nombre ?: nombreBeneficio
    // With no loaded data the user's points are 0, so for a costAkm of 500 the redeem button stays
    // disabled until the load supplies usuarioPuntos.
    val puntosUsuario = data?.usuarioPuntos ?: 0
    val puntos = data?.puntos ?: costAkm
    val descripcion = data?.descripcion
    val terminosUrl = data?.terminosUrl
    val fotoUrl = data?.fotoUrl

    // The terms notice has two variants; only an idTipo of exactly 1 selects the internal one, and
    // a null data or any other idTipo selects the general one.
    val aplicanTerminosText = if (data?.idTipo == 1) {
        stringResource(R.string.detalle_beneficio_aplican_terminos_interno)
    } else {
        stringResource(R.string.detalle_beneficio_aplican_terminos)
    }
    // Dialog visibility lives in local remembered state; the view-model flags below only trigger
    // it, so each dialog can be closed without touching the view model.
    var showConfirmDialog by remember { mutableStateOf(false) }
    var showSuccessDialog by remember { mutableStateOf(false) }
    var showAlreadyActiveDialog by remember { mutableStateOf(false) }
    // Copies the one-shot success flag into local state and then consumes it, so the dialog opens
    // once and does not reopen from a flag still set on the next collection.
    LaunchedEffect(assignSuccess) {
        if (assignSuccess) {
            showSuccessDialog = true
            viewModel.consumeAssignSuccess()
        }
    }
    // Same consume pattern as above for the already-active validation result.
    LaunchedEffect(assignValidationAlreadyActive) {
        if (assignValidationAlreadyActive) {
            showAlreadyActiveDialog = true
            viewModel.consumeAssignValidationAlreadyActive()
        }
    }
    // Popup de confirmación del canje
    ShowConfirmDialog(
        showConfirm = showConfirmDialog,
        titulo = stringResource(R.string.detalle_beneficio_popup_titulo),
        mensaje = stringResource(R.string.detalle_beneficio_popup_mensaje),
        si = stringResource(R.string.detalle_beneficio_popup_si),
        onDismiss = { showConfirmDialog = false },
        onConfirm = {
            showConfirmDialog = false
            val id = uiState.data?.id ?: beneficioId
            if (id > 0) {
                // Only positive ids are submitted; the id prefers the loaded benefit's id and
                // falls back to the navigation argument, and it is read when the user confirms,
                // not when the dialog was composed.
                viewModel.setBeneficioAsignar(id)
            }
        }
    )

    // Popup de error al asignar (se omiten los errores 401 / Unauthorized)
    if (assignErrorMessage.isNotBlank() &&
        !assignErrorMessage.contains("401", ignoreCase = true) &&
        !assignErrorMessage.contains("Unauthorized", ignoreCase = true)
    ) {
        // Composed only while the message is non-blank and contains neither "401" nor
        // "Unauthorized" in any case, so "HTTP 401" or "unauthorized" stay hidden; dismissing
        // delegates to clearAssignError, and the dialog remains while the message still passes
        // this check.
        ShowErrorDialog01(
            showErrorMessage = true,
            message = assignErrorMessage,
            onDismiss = { viewModel.clearAssignError() }
        )
    }

    // Popup de éxito al asignar el beneficio
    ShowSuccessDialog(
        showSuccess = showSuccessDialog,
        titulo = stringResource(R.string.detalle_beneficio_popup_exito_titulo),
        mensaje = stringResource(R.string.detalle_beneficio_popup_exito_mensaje),
        buttonText = stringResource(R.string.detalle_beneficio_popup_exito_boton),
        onDismiss = {
            showSuccessDialog = false
            // Sale del detalle y abre MisBeneficiosActivos
            navController.safePopBackStack()
            navController.navigate("MisBeneficiosActivosScreen")
        }
    )

    // Popup: ya tiene un beneficio vigente
    if (showAlreadyActiveDialog) {
        // Back press and outside taps are disabled and onDismissRequest does nothing, so the
        // button at the bottom of the card is the only way to close this dialog.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        ) {
            // The card takes 98% of the dialog width minus 4.dp on each side, with rounded corners
            // and a white background.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.98f)
                    .padding(horizontal = 4.dp),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            ) {
                Box(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, top = 7.dp, bottom = 32.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Used here as an info icon at the top of the message; it is passed
                        // enabled = false and an empty onClick.
                        ApparkaButton08(
                            idDrawableImage = R.drawable.icons_info,
                            wContang5 = 25,
                            contentDescription = "",
                            onClick = {},
                            enabled = false
                        )
                        Spacer(Modifier.height(20.dp))
                        // The message is start-aligned to match the icon above it.
                        ApparkaWrappedText(
                            text = stringResource(R.string.detalle_beneficio_popup_canjeado_mensaje),
                            color = Color.Black,
                            style = apparkaLabel03(),
                            documentAlign = TextAlign.Start
                        )
                        Spacer(Modifier.height(32.dp))
                        // Clearing the local flag removes the whole Dialog from composition, since
                        // it is only composed while showAlreadyActiveDialog is true.
                        ApparkaButton01(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            visible = true,
                            enabled = true,
                            text = stringResource(R.string.apparkilometros_label15),
                            onClick = { showAlreadyActiveDialog = false }
                        )
                    }
                }
            }
        }
    }

    // Back navigation passes the "CanjearBeneficiosScreen" route to safePopBackStack instead of
    // calling it with no argument as the success dialog does.
    ApparkaScaffold(
        onBackClick = { navController.safePopBackStack("CanjearBeneficiosScreen") },
        titleResId = R.string.canjear_beneficios_title
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // The column scrolls vertically so long descriptions stay reachable; the horizontal
            // padding is applied after verticalScroll, so it sits inside the scrolling content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                // One indicator covers both the detail load and a redemption in progress.
                ShowLoading(isLoading = uiState.isLoading || assignLoading)
                // Card del beneficio (aspecto según la imagen real)
                VoucherCard(
                    nombreBeneficio = nombre,
                    imagenRes = imagenRes,
                    fotoUrl = fotoUrl
                )

                // Texto de puntos
                Spacer(modifier = Modifier.height(32.dp))
                // Cost shown as the number followed by AKM, e.g. a puntos of 500 renders "500
                // AKM"; it uses the loaded cost when present, otherwise costAkm.
                Text(
                    text = "$puntos AKM",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = apparkaLabel03Style700.copy(
                        color = apparka_color2,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                // Spacing between the cost and the separator line.
                Spacer(modifier = Modifier.height(16.dp))

                // Línea separadora
                Divider(
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .align(Alignment.CenterHorizontally),
                    thickness = 1.dp,
                    color = apparka_color4.copy(alpha = 0.3f)
                )

                // Nombre del beneficio
                Spacer(modifier = Modifier.height(32.dp))
                // The name is upper-cased for display only; the original nombre is still passed to
                // VoucherCard as the image's content description.
                Text(
                    text = nombre.uppercase(),
                    style = apparkaLabel03Style700.copy(
                        color = apparka_color2,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                // Spacing between the name and the description.
                Spacer(modifier = Modifier.height(12.dp))

                // A null or blank description falls back to the example description string
                // resource.
                Text(
                    text = descripcion?.takeIf { it.isNotBlank() } ?: stringResource(R.string.detalle_beneficio_descripcion_ejemplo),
                    style = apparkaLabel03Style400.copy(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )

                // Spacing between the description and the terms notice.
                Spacer(modifier = Modifier.height(18.dp))

                // Shows whichever terms notice was chosen from idTipo above.
                Text(
                    text = aplicanTerminosText,
                    style = apparkaLabel03Style400.copy(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                )

                // Spacing between the terms notice and the terms link.
                Spacer(modifier = Modifier.height(36.dp))

                // Enlace de términos y condiciones
                ApparkaLinkV2(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.apparkilometros_label12),
                    linkText = stringResource(R.string.apparkilometros_label12),
                    url = terminosUrl?.takeIf { it.isNotBlank() } ?: stringResource(R.string.apparkilometros_terminos_link)
                )

                // Spacing between the terms link and the redeem button.
                Spacer(modifier = Modifier.height(28.dp))

                // Botón Canjear beneficio
                Button(
                    onClick = { showConfirmDialog = true },
                    enabled = puntosUsuario >= puntos,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = button_color1),
                    shape = RoundedCornerShape(32.dp)
                ) {
                    // The button label is a literal rather than a string resource, unlike the
                    // other texts on this screen.
                    Text(
                        text = "CANJEAR BENEFICIO",
                        style = apparkaButton01Style().copy(
                            color = button_text_color1,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // Bottom spacing so the button does not sit on the scroll edge.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Renders the benefit image inside a card and works out the box size from the image state;
 * painterState is read once so the sizing and the drawing branch see the same state.
 */
@Composable
private fun VoucherCard(
    nombreBeneficio: String,
    imagenRes: Int,
    fotoUrl: String?
) {
    // The local drawable acts as both placeholder and error image, and its proportions are the
    // second choice for the box's aspect ratio.
    val placeholder = painterResource(id = imagenRes)
    // Remembered per painter so the aspect calculation is not repeated on every recomposition.
    val placeholderAspect = remember(placeholder) { placeholder.painterAspectRatioOrNull() }

    val context = LocalContext.current
    // Rebuilt only when imagenRes, fotoUrl or context change; a blank URL is turned into null
    // data, so the request then has nothing to load.
    val model = remember(imagenRes, fotoUrl, context) {
        // Size.ORIGINAL asks Coil to keep the image's own dimensions, so the drawable's intrinsic
        // width and height used below describe the source image rather than a size fitted to this
        // box.
        ImageRequest.Builder(context)
            .data(fotoUrl?.takeIf { it.isNotBlank() })
            .size(Size.ORIGINAL)
            .crossfade(true)
            .build()
    }
    // The same painter is drawn in both the success and error branches; on error it shows the
    // placeholder drawable.
    val painter = rememberAsyncImagePainter(
        model = model,
        placeholder = placeholder,
        error = placeholder
    )
    // The state changes as loading progresses, and each change recomposes both the size and the
    // content below.
    val painterState = painter.state

    val modifier = Modifier
        .fillMaxWidth()
        .then(
            when (val st = painterState) {
                is AsyncImagePainter.State.Success -> {
                    // Drawables without a natural size report -1 for intrinsic width or height,
                    // which is why both values are checked before dividing.
                    val d = st.result.drawable
                    val iw = d.intrinsicWidth
                    val ih = d.intrinsicHeight
                    when {
                        iw > 0 && ih > 0 -> {
                            // Same clamp as painterAspectRatioOrNull: a 1200x600 photo gives an
                            // aspect of 2.0, so the box is half as tall as it is wide.
                            val ar = (iw.toFloat() / ih.toFloat()).coerceIn(0.35f, 5f)
                            Modifier.aspectRatio(ar)
                        }
                        // When the loaded drawable has no usable size, the placeholder's ratio is
                        // used, and if that is also missing the fixed 120.dp height.
                        placeholderAspect != null -> Modifier.aspectRatio(placeholderAspect)
                        else -> Modifier.height(PlaceholderVoucherImageHeight)
                    }
                }
                is AsyncImagePainter.State.Error ->
                    if (placeholderAspect != null) {
                        // On error, the box keeps the placeholder's proportions, since the
                        // placeholder is what gets drawn.
                        Modifier.aspectRatio(placeholderAspect)
                    } else {
                        // Fixed 120.dp height when the placeholder has no usable size either.
                        Modifier.height(PlaceholderVoucherImageHeight)
                    }
                else -> Modifier.height(PlaceholderVoucherImageHeight)
            }
        )

    // The outer Card only fills the width; its height comes from the inner Box's modifier computed
    // above.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // The computed modifier goes on this Box so the aspect ratio or fixed height applies to
        // the image area inside the card's shape.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            when (val st = painterState) {
                is AsyncImagePainter.State.Success -> {
                    // Fit keeps the whole loaded image visible, and the box's aspect ratio already
                    // matches the image, so the fit leaves no visible gaps.
                    Image(
                        painter = painter,
                        contentDescription = nombreBeneficio,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }
                is AsyncImagePainter.State.Error -> {
                    // Crop fills the box with the placeholder even if its proportions differ from
                    // the box, as happens when the fixed height is used.
                    Image(
                        painter = painter,
                        contentDescription = nombreBeneficio,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                else -> {
                    // While loading or before a request starts, a plain colored block fills the
                    // fixed-height box instead of drawing the painter.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(apparka_color13)
                    )
                }
            }
        }
    }
}
