/*
 * Renders the screen listing redeemable benefits. It collects a Hilt view model's UI state, shows
 * loading and error overlays, and lays out one card per benefit in a lazy column. Each card first
 * probes its photo through Coil's image loader to learn its width/height ratio. It then sizes the
 * image area to that ratio and draws the photo, or falls back to the logo placeholder when there
 * is no URL or the probe fails. The user's points decide whether each card's redeem button is
 * enabled; the button navigates to the detail route built by foto, and a starburst badge with the
 * cost overlaps each card's top-end corner.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.net.Uri
import androidx.navigation.NavController
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import kotlin.math.cos
import kotlin.math.sin
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.components.ApparkaScaffold
import pe.jaltavex.portales.components.LogoutReceiver
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.features.apparkilometros.model.BeneficioActivoModel
import pe.jaltavex.portales.navigation.safePopBackStack
import pe.jaltavex.portales.ui.theme.apparka_color13
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color26
import pe.jaltavex.portales.ui.theme.apparka_color5
import pe.jaltavex.portales.ui.theme.button_color1

/** Starburst of 18 points used as the background of the points badge. */
private val StarburstBadgeShape = object : Shape {
    // Traces a closed 36-vertex polygon around the centre, switching between outer and inner radii
    // every π/18 (10 degrees). Outer vertices fall on even steps and form the 18 points; the first
    // vertex, at angle 0, is an outer one placed by moveTo.
    override fun createOutline(
        size: androidx.compose.ui.geometry.Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        val w = size.width
        val h = size.height
        val cx = w / 2f
        val cy = h / 2f
        val rOuterX = cx
        // The vertical radius is 80% of half the height, so even in a square box the star is
        // flattened and leaves top and bottom margin. For a 92×92 box: cx=cy=46, outer radii 46
        // and 36.8, inner radii 40.48 and 32.384.
        val rOuterY = cy * 0.8f
        val rInnerX = rOuterX * 0.88f
        val rInnerY = rOuterY * 0.88f
        val pts = 18
        path.moveTo(cx + rOuterX, cy)
        // Steps run from 1 to 35; step 36 would land back on the starting vertex, which close()
        // joins instead.
        for (i in 1 until pts * 2) {
            val angle = (i * Math.PI / pts).toFloat()
            val useOuter = i % 2 == 0
            val rx = if (useOuter) rOuterX else rInnerX
            val ry = if (useOuter) rOuterY else rInnerY
            path.lineTo(
                cx + rx * cos(angle),
                cy + ry * sin(angle)
            )
        }
        path.close()
        return Outline.Generic(path)
    }
}

/** Esquinas redondeadas y elevación de la tarjeta. */
private val CardCornerRadius = 24.dp
private val CardElevation = 6.dp
/** Ancho del marco blanco alrededor de la imagen (separación con borde de la tarjeta). */
private val CardImageMargin = 4.dp
/**
 * Height of the image area while the photo is still being probed, and after a failure when the
 * placeholder has no usable ratio.
 */
private val PlaceholderBeneficioImageHeight = 120.dp
/**
 * Fixed height of the name-and-button row under the image.
 */
private val BottomSectionHeight = 65.dp

/**
 * Pantalla para canjear los beneficios activos.
 *
 * @param navController Controlador de navegación.
 * @param puntosAcumulados Puntos del usuario a usar mientras el estado no trae datos.
 */
@Composable
fun CanjearBeneficiosScreen(navController: NavController, puntosAcumulados: Int = 0) {
    val vm: CanjearBeneficiosViewModel = hiltViewModel()
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    val data = uiState.data
    // Until the state carries data, the points passed by the caller are used; once data arrives
    // its usuarioPuntos wins, even if lower. With no data the benefit list is empty and nothing is
    // drawn under the top bar.
    val puntosAcumuladosFinal = data?.usuarioPuntos ?: puntosAcumulados
    val beneficios = data?.beneficios ?: emptyList()

    val context = LocalContext.current
    LogoutReceiver(context, navController)
    
    ApparkaScaffold(
        onBackClick = { navController.safePopBackStack() },
        titleRes = R.string.canjear_beneficios_title,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                ShowLoading(uiState.isLoading)

                if (uiState.isFailure && uiState.message.isNotBlank()) {
                    // Failure messages containing 401 or Unauthorized get no dialog here; any
                    // other non-blank failure message does, and dismissing it goes through
                    // vm.dismissError().
                    val isAuthError = uiState.message.contains("401") || uiState.message.contains("Unauthorized")
                    if (!isAuthError) {
                        ShowErrorDialog01(
                            show = true,
                            title = uiState.message,
                            onDismiss = { vm.dismissError() }
                        )
                    }
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Every card receives the same resolved points total and decides its own
                    // button state from it.
                    items(beneficios) { beneficio ->
                        BeneficioCard(beneficio, puntosAcumuladosFinal, navController)
                    }
                }
            }
        }
    )
}

/**
 * Relación ancho/alto del tamaño intrínseco del painter, limitada a [0.35, 5].
 * Devuelve null si el tamaño intrínseco no es positivo y finito.
 */
private fun painterAspectRatioOrNull(painter: Painter): Float? {
    val iw = painter.intrinsicSize.width
    val ih = painter.intrinsicSize.height
    // Rejects zero, negative, NaN and infinite dimensions so the division below gives a finite
    // ratio.
    if (iw <= 0f || ih <= 0f || iw.isInfinite() || iw.isNaN() || ih.isInfinite() || ih.isNaN()) {
        return null
    }
    // Example: 400×100 gives 4; 100×400 gives 0.25, raised to the 0.35 floor; 1000×100 gives 10,
    // cut to 5.
    return (iw / ih).coerceIn(0.35f, 5f)
}

/**
 * Draws one benefit card whose image area is sized to the photo's real ratio once known; the card
 * and the badge share a Box so the badge can overlap the card's corner.
 */
@Composable
private fun BeneficioCard(model: BeneficioActivoModel, puntosAcumulados: Int, navController: NavController) {
    val puntos = model.puntos
    // Redeeming needs at least the benefit's cost: with 150 points, a 200-point benefit shows a
    // disabled button and a 150-point one an enabled button.
    val puedeCanjear = puntosAcumulados >= puntos
    val nombre = model.nombre
    // A null URL becomes an empty string, which both the display request and the probe treat as no
    // photo.
    val fotoUrl = model.fotoUrl ?: ""

    val placeholderPainter = painterResource(id = R.drawable.apparka_logo2)
    // The placeholder's ratio is computed once per painter and used only after a failed probe.
    val placeholderRatio = remember(placeholderPainter) { painterAspectRatioOrNull(placeholderPainter) }

    val context = LocalContext.current
    val imgLoader = Coil.imageLoader(context)
    // Display request for AsyncImage, rebuilt only when the benefit, its URL or the context
    // changes; a blank URL becomes null data.
    val request = remember(model.id, model.fotoUrl, context) {
        ImageRequest.Builder(context)
            .data(fotoUrl.takeIf { it.isNotBlank() })
            .size(Size.ORIGINAL)
            .crossfade(false)
            .build()
    }

    // Probe results are keyed to the benefit and its URL, so a list slot reused for another
    // benefit starts with neither a ratio nor a failure.
    var decodedRatio by remember(model.id, model.fotoUrl) { mutableStateOf<Float?>(null) }
    var decodeFailed by remember(model.id, model.fotoUrl) { mutableStateOf(false) }
    // Loads the photo at its original size only to read its intrinsic dimensions. The effect
    // restarts whenever the id or URL changes, clearing both results first so the loading state
    // shows again.
    LaunchedEffect(model.id, fotoUrl) {
        decodedRatio = null
        decodeFailed = false
        val urlFoto = fotoUrl.takeIf { it.isNotBlank() }
        // A missing URL counts as a failure right away, with no load attempted.
        if (urlFoto == null) {
            decodeFailed = true
            return@LaunchedEffect
        }
        try {
            val req = ImageRequest.Builder(context)
                .data(urlFoto)
                .size(Size.ORIGINAL)
                .crossfade(false)
                .build()
            // execute suspends until the load finishes. A non-success result, a zero-sized
            // drawable or any thrown exception all end in decodeFailed.
            val result = imgLoader.execute(req)
            if (result is SuccessResult) {
                val d = result.drawable
                val w = d.intrinsicWidth
                val h = d.intrinsicHeight
                if (w > 0 && h > 0) {
                    // Example: a 1200×600 photo gives 2.0; a 300×1200 photo gives 0.25, raised to
                    // 0.35, the same [0.35, 5] range the placeholder uses.
                    decodedRatio = (w.toFloat() / h.toFloat()).coerceIn(0.35f, 5f)
                } else {
                    decodeFailed = true
                }
            } else {
                decodeFailed = true
            }
        } catch (_: Throwable) {
            decodeFailed = true
        }
    }

    // One of three states picks the image area's size. A known ratio makes height follow width, so
    // ratio 2.0 on a 300dp-wide card gives 150dp. A failure uses the placeholder's ratio, or 120dp
    // if it has none, and the still-loading state uses 120dp.
    val imageSectionModifier = Modifier
        .fillMaxWidth()
        .then(
            when {
                decodedRatio != null -> Modifier.aspectRatio(decodedRatio!!)
                decodeFailed && placeholderRatio != null -> Modifier.aspectRatio(placeholderRatio!!)
                decodeFailed -> Modifier.height(PlaceholderBeneficioImageHeight)
                else -> Modifier.height(PlaceholderBeneficioImageHeight)
            }
        )

    // A layer with alpha 1 and ModulateAlpha composites without an offscreen buffer, and clip =
    // false keeps the badge drawn where its offset takes it outside this Box.
    val noAlphaLayerModifier = Modifier.graphicsLayer {
        compositingStrategy = CompositingStrategy.ModulateAlpha
        alpha = 1f
        clip = false
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(noAlphaLayerModifier),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(CardCornerRadius),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = CardElevation)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding after the size modifier keeps the outer ratio but insets the image 4dp
                // on the top and sides, leaving a white frame. The bottom is not inset so the
                // image meets the row below, and only the top corners are rounded to match the
                // card.
                Box(
                    modifier = imageSectionModifier
                        .padding(
                            top = CardImageMargin,
                            start = CardImageMargin,
                            end = CardImageMargin,
                            bottom = 0.dp
                        )
                        .clip(
                            RoundedCornerShape(
                                topStart = CardCornerRadius,
                                topEnd = CardCornerRadius
                            )
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The branch order sets priority: a decoded ratio shows the photo, a failure
                    // shows the placeholder, and otherwise a flat colour block fills the 120dp
                    // area during the probe.
                    when {
                        decodedRatio != null -> {
                            // Fit suits this box because it already carries the photo's ratio,
                            // apart from the inset margins and the clamping.
                            AsyncImage(
                                model = request,
                                imageLoader = imgLoader,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit
                            )
                        }
                        decodeFailed -> {
                            // Crop fills the area whether it follows the placeholder's own ratio
                            // or the fixed 120dp height.
                            Image(
                                painter = placeholderPainter,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                        else -> {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(apparka_color13)
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(BottomSectionHeight)
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 gives the name whatever width the button leaves, so the button
                    // keeps its natural size at the row's end.
                    Text(
                        text = nombre,
                        modifier = Modifier.weight(1f),
                        style = apparkaLabel03Style700.copy(
                            color = apparka_color2,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    // The button is disabled when points fall short, which also stops onClick;
                    // otherwise the name and cost go to foto to open the detail route.
                    Button(
                        onClick = {
                            foto(foto = nombre, navController, canjear = model, puntos = puntos)
                        },
                        modifier = Modifier.height(35.dp),
                        enabled = puedeCanjear,
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = button_color1,
                            disabledContainerColor = apparka_color5
                        ),
                        contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.canjear_beneficios_canjear),
                            style = apparkaLabel03Style700,
                            maxLines = 1,
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center
                        )
                    }
                }
            }
        }

        // Badge: starburst with the points, offset over the top-end corner of the card.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 20.dp, y = (-24).dp)
                .size(92.dp)
                .background(apparka_color26, StarburstBadgeShape)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // The cost is formatted into the canjear_beneficios_akm string and centred in the 76dp
            // of width left inside the 92dp badge after its 8dp padding.
            Text(
                text = stringResource(R.string.canjear_beneficios_akm, puntos),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = apparkaLabel04Style400.copy(
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                )
            )
        }
    }
}

/**
 * Opens the detail of [canjear]: [foto] is the name shown until the detail loads, [puntos] its cost
 * in AKM and the catalogue's placeholder image stands in until its photo loads.
 */
private fun foto(foto: String, navController: NavController, canjear: BeneficioActivoModel, puntos: Int) {
    // The name is percent-encoded so spaces, & or ? cannot break the query string ("Lavado &
    // Encerado" becomes "Lavado%20%26%20Encerado"). The id and cost are inserted as they are, and
    // imagen carries the placeholder's drawable resource id rather than a URL.
    navController.navigate(
        "DetalleBeneficioScreen?id=${canjear.id}&nombre=${Uri.encode(foto)}&costAkm=$puntos&imagen=${R.drawable.apparka_logo2}"
    )
}
