/*
 * Shows a full-screen help dialog with horizontally swipeable images while isShowingDialog is
 * true, and composes nothing otherwise. The caller owns that flag: the close icon and a dismiss
 * request (such as back or an outside tap) only call onDimiss, so the dialog stays open until the
 * caller passes false. Each entry in images must be a drawable resource id, and an empty list
 * yields a pager with no pages.
 */
package pe.jaltavex.portales.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import pe.jaltavex.portales.R

@Composable
fun ShowHelp(
    isShowingDialog: Boolean = false,
    images: List<Int> = emptyList(),
    onDimiss: () -> Unit = {}
) {

    val configuration = LocalConfiguration.current

    val isWideScreen = minOf(configuration.screenWidthDp, configuration.screenHeightDp) >= 600

    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    if (isShowingDialog) {
        // Turning off the platform default width lets the Box's fillMaxSize cover the whole screen
        // width instead of the narrower standard dialog width.
        Dialog(onDismissRequest = onDimiss,
            properties = DialogProperties(usePlatformDefaultWidth = false),
            content = {
                Box (
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color(0xFFFAFAFA))
                ) {
                    // Box draws later children above earlier ones, so without the raised zIndex
                    // the full-size white Column declared after this icon would cover it and take
                    // its taps.
                    Image(
                        painter = painterResource(id = R.drawable.icons_close),
                        contentDescription = stringResource(id = R.string.image_default_content_description),
                        modifier = Modifier
                            .padding(20.dp)
                            .size(30.dp)
                            .align(alignment = Alignment.TopEnd)
                            .clickable(onClick = onDimiss)
                            .zIndex(2f),
                        contentScale = ContentScale.Fit
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The two weighted spacers share the height the pager does not use in a 15
                        // to 35 ratio, so the pager sits at 30 percent of the free space. For
                        // example, with 500dp free, 150dp goes above and 350dp below.
                        Spacer(modifier = Modifier.weight(.15f))

                        ConstraintLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(color = Color.White)
                        ) {

                            // Only one reference is created because the pager is the sole child to
                            // place.
                            val (helpPager) = createRefs()

                            // Restart the pager when the number of images changes
                            key(images.size) {
                                // Because the key only tracks the count, swapping in a different
                                // list of the same size keeps the current page; the pageCount
                                // lambda reads images.size on each call.
                                val pagerState = rememberPagerState( pageCount = { images.size })

                                // Each page index comes from the pager and runs from 0 to
                                // images.size minus one, so images[index] stays in bounds.
                                HorizontalPager(
                                    modifier = Modifier.constrainAs(helpPager) {
                                        // Linking all four edges to the parent centers the pager.
                                        // The parent wraps its content height, so the
                                        // ConstraintLayout ends up as tall as the current image.
                                        top.linkTo(anchor = parent.top)
                                        start.linkTo(anchor = parent.start)
                                        end.linkTo(anchor = parent.end)
                                        bottom.linkTo(anchor = parent.bottom)
                                    },
                                    state = pagerState
                                ) { index: Int ->
                                    Image(
                                        painter = painterResource(id = images[index]),
                                        contentDescription = stringResource(id = R.string.image_default_content_description),
                                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                        contentScale = ContentScale.Fit
                                    )

                                }
                            }
                        }

                        // This larger weight leaves more empty space below the pager than above
                        // it.
                        Spacer(modifier = Modifier.weight(.35f))
                    }
                }
            }
        )
    }
}
