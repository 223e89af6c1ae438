/*
 * Renders two promotional banner layouts: a horizontal carousel of product images that advances on
 * its own and has page dots, and a vertical stack of promotion images under a section title. Both
 * load each image with a Coil painter and show a shimmering placeholder while it loads. Both open
 * the item's externalURL in an ACTION_VIEW intent on tap and show a short toast if starting the
 * activity throws. Both draw nothing when given an empty list. The private shimmerEffect modifier
 * is shared by the two loading placeholders.
 */
package pe.jaltavex.portales.features.home.components

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.delay
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.features.home.model.ProductoModel
import pe.jaltavex.portales.features.home.model.PromocionModel
import pe.jaltavex.portales.ui.theme.apparka_color24
import pe.jaltavex.portales.ui.theme.apparka_color25

/**
 * Fixed-ratio carousel whose height is its width divided by 2.1052632; a 380dp-wide banner is
 * about 180.5dp tall. The pager takes all of that height except the 20dp dot row at the bottom.
 */
@Composable
fun ApparkaBanner(
    modifier: Modifier = Modifier,
    listOf: List<ProductoModel> = emptyList()
) {
    // Because an empty list returns before anything is drawn, pageCount below is at least 1, so
    // the modulo in the auto-scroll loop never divides by zero.
    if (listOf.isNotEmpty()) {
        // Captured during composition because the clickable lambdas are not composable and cannot
        // read LocalContext themselves.
        val contexto = LocalContext.current

        Column(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(2.1052632f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            val pageCount = listOf.size

            // Pager state and auto-scroll restart whenever the number of pages changes
            key(pageCount) {
                val estadoPaginador = rememberPagerState(pageCount = { pageCount })

                // Keyed on Unit, so the effect starts once per key(pageCount) block. When the list
                // size changes, the block is discarded, this coroutine is cancelled, and a new one
                // starts with the new count.
                LaunchedEffect(key1 = Unit) {
                    if (pageCount > 0) {
                        // Each cycle waits 4.5 s, then waits out any drag or fling in 100 ms
                        // steps, so auto-advance never starts during a user scroll.
                        while (true) {
                            delay(4500L)

                            while (estadoPaginador.isScrollInProgress) {
                                delay(100L)
                            }

                            // Any exception thrown while computing or animating the next page is
                            // caught here, and no message is shown.
                            try {
                                // Wraps to the first page: with 3 pages, from page 2 the next page
                                // is (2 + 1) % 3 = 0.
                                val nextPage = (estadoPaginador.currentPage + 1) % pageCount
                                delay(1L)

                                // Scroll state is checked again just before animating, because a
                                // drag may have begun after the wait loop above ended.
                                if (!estadoPaginador.isScrollInProgress) {
                                    estadoPaginador.animateScrollToPage(
                                        page = nextPage,
                                        animationSpec = tween(durationMillis = 1100)
                                    )
                                }
                            } catch (e: Exception) { }
                        }
                    }
                }

                // Fills the column height left over after the indicator row, since weight(1f) is
                // the only weighted child.
                HorizontalPager(
                    state = estadoPaginador,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(start = 0.dp, end = 0.dp)
                ) { page ->
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        // Each page builds its own request for the full-size image with a
                        // crossfade. The painter's state drives the placeholder-or-image choice
                        // below.
                        val painterState = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(listOf[page].imagenURL)
                                .size(Size.ORIGINAL)
                                .crossfade(true)
                                .build()
                        )

                        // Only Loading and Success draw content. Error and Empty fall through to
                        // the empty branch, which leaves the rounded Surface blank.
                        when (painterState.state) {
                            is AsyncImagePainter.State.Loading -> {
                                // The placeholder uses a 1.882353 width-to-height ratio, so a
                                // 340dp-wide page shows a shimmer box about 180.6dp tall.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1.882353f)
                                        .padding(start = 0.dp, end = 0.5f.dp)
                                        .shimmerEffect()
                                )
                            }
                            is AsyncImagePainter.State.Success -> {
                                // ContentScale.Fit keeps the whole image visible inside the box,
                                // letterboxing it if its ratio differs.
                                Image(
                                    painter = painterState,
                                    contentDescription = stringResource(R.string.image_default_content_description),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 0.dp, end = 0.5f.dp)
                                        .aspectRatio(1.882353f)
                                        .clickable {
                                            // The URL is read at tap time. A null externalURL
                                            // makes the tap do nothing.
                                            val externalURL = listOf[page].externalURL
                                            externalURL?.let {
                                                try {
                                                    val intent =
                                                        Intent(Intent.ACTION_VIEW, Uri.parse(it))
                                                    contexto.startActivity(intent)
                                                } catch (e: Exception) {
                                                    // The message is a hard-coded Spanish literal, not a
                                                    // string resource, so it is not localized.
                                                    Toast.makeText(
                                                        contexto,
                                                        "No se pudo abrir el enlace",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                        },
                                    contentScale = ContentScale.Fit
                                )
                            }
                            else -> {}
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .height(20.dp)
                        .background(Color.White)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One 8dp dot per page. currentPage is read from pager state, so the
                    // highlighted dot recomposes as the page changes, whether the user swiped or
                    // the loop advanced it.
                    repeat(pageCount) { index ->
                        val isSelected = estadoPaginador.currentPage == index
                        Box(
                            modifier = Modifier
                                .padding(start = 2.dp, top = 5.dp, end = 2.dp, bottom = 2.dp)
                                .clip(CircleShape)
                                .background(if (isSelected) apparka_color24 else apparka_color25)
                                .size(8.dp)
                        )
                    }
                }
            }
        }
    }
}


/**
 * A composable modifier because it remembers its own infinite transition. Every element that
 * applies it runs an independent animation.
 */
@Composable
private fun Modifier.shimmerEffect(): Modifier {

    // Light, faint, light stops, so a paler band appears between two denser gray edges.
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f)
    )

    val transition = rememberInfiniteTransition()
    // Runs linearly from 0 to 1000 px over 1200 ms, then jumps back to 0 and repeats.
    val translateAnim by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // The gradient spans a 200 px diagonal that slides with the animation. At translateAnim = 500,
    // it runs from (500, 500) to (700, 700). Outside that span the edge color extends under the
    // default clamp tile mode.
    return this.background(
        brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(translateAnim, translateAnim),
            end = Offset(translateAnim + 200f, translateAnim + 200f)
        )
    )
}


/**
 * Vertical list of promotion banners under a title, on a white background. Every banner is placed
 * directly in the Column with no lazy layout, so all their image requests start when it is
 * composed.
 */
@Composable
fun ApparkaBannerVertically(
    modifier: Modifier = Modifier,
    banners: List<PromocionModel> = emptyList()
) {
    // An empty list skips the whole section, including the title.
    if (banners.isNotEmpty()) {
        val contexto = LocalContext.current

        Column(
            modifier = modifier
                .background(Color.White)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(5.dp))

            ScreenTitle3(
                title = R.string.home_services_label05
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Each banner gets its own painter, remembered by its position in this loop.
            banners.forEachIndexed { index, banner ->
                val painterState = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(banner.imagenURL)
                        .size(Size.ORIGINAL)
                        .crossfade(true)
                        .build()
                )

                // As in the carousel, only Loading and Success draw anything. A banner whose image
                // fails leaves no box, only the spacer after it.
                when (painterState.state) {
                    is AsyncImagePainter.State.Loading -> {
                        // Banners use a 2.3529411765 width-to-height ratio, so a 340dp-wide banner
                        // is about 144.5dp tall. The end padding here is not applied to the loaded
                        // image, so the two can differ slightly in width.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(2.3529411765f)
                                .padding(start = 0.dp, end = 4.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .shimmerEffect()
                        )
                    }
                    is AsyncImagePainter.State.Success -> {
                        // Paired with indication = null so the tap shows no ripple. It is
                        // remembered so the same source survives recomposition.
                        val interactionSource = remember { MutableInteractionSource() }

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(2.3529411765f)
                                .clip(RoundedCornerShape(12.dp))
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null
                                ) {
                                    banner.externalURL?.let {
                                        try {
                                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                                            contexto.startActivity(intent)
                                        } catch (e: Exception) {
                                            Toast.makeText(
                                                contexto,
                                                "No se pudo abrir el enlace",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                        ) {
                            // ContentScale.Crop fills the rounded box completely and trims
                            // whatever part of the image falls outside the banner ratio.
                            Image(
                                painter = painterState,
                                contentDescription = stringResource(R.string.image_default_content_description),
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    else -> {}
                }

                // Spacers go only between banners: 3 banners get 2 spacers and none after the
                // last.
                if (index < banners.size - 1) {
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
        }
    }
}
