/*
 * Draws the ticket screen's price summary and a circular parking countdown. TicketSummary lays out
 * three label and amount rows from a TicketModel's status values. ParkingIndicator turns a second
 * count into a millisecond timer that a LaunchedEffect lowers once per second. It feeds the
 * elapsed fraction to GradientProgressIndicator and shows the timer through the formatMinutes and
 * formatSeconds extensions on Constants. GradientProgressIndicator paints a full ring as the
 * track, then a sweep-gradient arc over it, both through the private DrawScope helpers, which
 * inset the arc by half the stroke so it fits inside the canvas.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlin.math.floor
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketModel
import pe.jaltavex.portales.ui.theme.apparka_color22
import pe.jaltavex.portales.ui.theme.apparka_color23
import pe.jaltavex.portales.ui.theme.apparka_color3
import pe.jaltavex.portales.util.Constants

/**
 * Reads all three amounts through safe calls, so a null model or a null statusModel hands null to
 * each Constants.formatPrice call instead of failing here. Labels take a fixed 170dp and amounts
 * take the remaining width with right alignment, so the amounts line up at the right edge across
 * the rows.
 */
@Composable
fun TicketSummary(model: TicketModel? = null, modifier: Modifier = Modifier ) {
    Column (
        modifier = modifier.fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row (
            modifier = Modifier
                .padding(top = 3.dp, bottom = 2.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.ticket_detail_label03),
                style = apparkaLabel03Style400.copy(letterSpacing = 1.6.sp.getNonScaledSp()),
                modifier = Modifier.width(170.dp)
            )
            Text(
                text = Constants.formatPrice(model?.statusModel?.precioOriginal),
                style = apparkaLabel03Style400.copy(letterSpacing = 1.6.sp.getNonScaledSp()),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Right
            )
        }

        Row (
            modifier = Modifier
                .padding(top = 3.dp, bottom = 2.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.ticket_detail_label09),
                style = apparkaLabel03Style400.copy(letterSpacing = 1.6.sp.getNonScaledSp()),
                modifier = Modifier.width(170.dp)
            )
            // Only the discount row passes a second argument, "-", to formatPrice.
            Text(
                text = Constants.formatPrice(model?.statusModel?.descuento, "-"),
                style = apparkaLabel03Style400.copy(letterSpacing = 1.6.sp.getNonScaledSp()),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Right
            )
        }

        Row (
            modifier = Modifier
                .padding(top = 3.dp, bottom = 2.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The total row repeats the layout above, with a bold weight on both the label and the
            // amount.
            Text(
                text = stringResource(R.string.ticket_detail_label04),
                style = apparkaLabel03Style400.copy(fontWeight = FontWeight.Bold, letterSpacing = 1.6.sp.getNonScaledSp()),
                modifier = Modifier.width(170.dp)
            )
            Text(
                text = Constants.formatPrice(model?.statusModel?.totalPagar),
                style = apparkaLabel03Style400.copy(fontWeight = FontWeight.Bold, letterSpacing = 1.6.sp.getNonScaledSp()),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Right
            )
        }
    }
}

/**
 * Maps progress onto degrees, so 0.5 gives a 180° sweep; values outside 0..1 are not clamped here.
 * The stroke is converted from Dp to pixels with the current density before the Canvas, and the
 * same round-capped stroke draws both the track and the progress arc.
 */
@Composable
fun GradientProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    gradientStart: Color,
    gradientEnd: Color,
    trackColor: Color,
    strokeWidth: Dp
) {

    val trackStroke = with(LocalDensity.current) {
        Stroke(strokeWidth.toPx(), cap = StrokeCap.Round)
    }

    Canvas(
        modifier
            .progressSemantics(progress)
    ) {
        val sweep = progress * 360f

        // The track is drawn first as a full 360° ring so that the gradient arc painted next lands
        // on top of it; 270° is the top of the circle, since Compose measures angles clockwise
        // from the 3 o'clock position.
        drawDeterminateCircularIndicator(270f, 360f, trackColor, trackStroke)


        drawCircularIndicator(
            270f,
            sweep,
            gradientStart, gradientEnd,
            trackStroke
        )
    }
}

/**
 * Thin wrapper that forwards to the single-colour drawCircularIndicator overload.
 */
private fun DrawScope.drawDeterminateCircularIndicator(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke
) = drawCircularIndicator(
    startAngle,
    sweep,
    color,
    stroke
)

/**
 * Both overloads size the arc from size.width alone, so the square box assumes a square canvas.
 * Insetting by half the stroke keeps the stroke, which is centred on the arc path, inside the
 * canvas: a 360px wide canvas with a 20px stroke gets a 340x340 box at (10,10).
 */
private fun DrawScope.drawCircularIndicator(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    val strokeWidth = stroke.width
    val diameterOffset = strokeWidth / 2f
    val size = Size(size.width - strokeWidth, size.width - strokeWidth)
    val topLeft = Offset(diameterOffset, diameterOffset)

    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = topLeft,
        size = size,
        style = stroke
    )
}

private fun DrawScope.drawCircularIndicator(
    startAngle: Float,
    sweep: Float,
    gradientStart: Color,
    gradientEnd: Color,
    stroke: Stroke
) {
    val strokeWidth = stroke.width
    val diameterOffset = strokeWidth / 2f
    val size = Size(size.width - strokeWidth, size.width - strokeWidth)
    val topLeft = Offset(diameterOffset, diameterOffset)

    // The sweep gradient begins at 0°, so the canvas is turned back a quarter to start it at the top
    withTransform({
        rotate(-90f, center)
    }) {
        // Stops run from 0 to sweep/360, so the colour reaches gradientEnd exactly where the arc
        // ends: progress 0.25 gives a sweep of 90 and stops at 0 and 0.25.
        val colorStops = listOf(
            0f to gradientStart,
            sweep / 360 to gradientEnd
        )

        val brush = Brush.sweepGradient(
            colorStops = *colorStops.toTypedArray()
        )

        // Adding 90 undoes the canvas rotation: 270 becomes 360 in the rotated frame, which is the
        // gradient's 0° start and still lands at the top of the screen.
        drawArc(
            brush = brush,
            startAngle = startAngle + 90,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = topLeft,
            size = size,
            style = stroke
        )
    }
}


/**
 * Counts down from timeInSeconds and calls onEndTime once the timer reaches zero. The timer and
 * progress are held in remember without keys, so a new timeInSeconds on a later recomposition does
 * not restart the countdown.
 */
@Composable
fun ParkingIndicator(
    timeInSeconds: Long = 0,
    onEndTime: () -> Unit = {}
) {
    // Splits the seconds into hours, minutes and seconds; for 3725 this gives 1 h, 2 min and 5 s.
    val minutes = floor((timeInSeconds.toDouble() % 3600) / 60)
    val seconds = floor((timeInSeconds.toDouble() % 3600) % 60)
    val hours = floor(timeInSeconds.toDouble() / 3600)

    // 180dp matches the 200dp box below minus its 10dp padding on each side.
    val modifier: Modifier = Modifier
        .size(180.dp)

    // Recombining the parts gives the total in milliseconds, equal to timeInSeconds × 1000 for
    // non-negative input: 3725 s becomes 3,725,000 ms.
    val timeCountdown = (hours * 3600 * 1000 + minutes * 60 * 1000 + seconds * 1000).toLong()
    var timer by remember {
        mutableStateOf(timeCountdown)
    }
    var progress by remember {
        mutableStateOf(0f)
    }

    // Keying the effect on timer turns it into a tick loop: each decrement changes the key, which
    // cancels this effect and launches a new one that waits another second. Once timer is at or
    // below zero, onEndTime runs and no further decrement follows, so the key stops changing and
    // the effect does not relaunch by itself. A zero start time calls onEndTime at once and never
    // reaches the division below.
    LaunchedEffect(key1 = timer) {
        if (timer <= 0) {
            onEndTime()
        } else {
            delay(1000L)
            timer -= 1000L
            // Progress is the elapsed fraction: with a 60,000 ms total, the first tick leaves
            // 59,000 ms and gives 1 − 59000/60000 ≈ 0.017.
            progress = 1f - timer / timeCountdown.toFloat()
        }
    }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(200.dp)
                .padding(10.dp),
            contentAlignment = Alignment.Center) {
            // Arguments are positional, in this order: progress, modifier, gradient start,
            // gradient end, track colour and stroke width.
            GradientProgressIndicator(
                progress, modifier,
                apparka_color22,
                apparka_color3,
                apparka_color23,
                10.dp
            )
            Row(
                modifier = Modifier
                    .padding(18.dp)
                    .height(80.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The minutes and seconds text both come from Constants' extensions on the
                    // millisecond timer, so both update on every tick.
                    Text(
                        text = with(Constants) { timer.formatMinutes() },
                        style =  TextStyle(
                            color = Color(0xff000000),
                            fontSize =  36.sp.getNonScaledSp(),
                            fontWeight = FontWeight(500),
                            letterSpacing =  3.6.sp.getNonScaledSp(),
                            textAlign = TextAlign.Center,
                            lineHeight = 40.sp.getNonScaledSp()
                        )
                    )
                    Text(
                        text = stringResource(R.string.timer_indicator_label01),
                        modifier = Modifier,
                        style =  TextStyle(
                            color = Color(0xff000000),
                            fontSize =  8.sp.getNonScaledSp(),
                            fontWeight = FontWeight(400),
                            letterSpacing =  1.sp.getNonScaledSp(),
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp.getNonScaledSp()
                        )
                    )
                }
                // The colon column's bottom padding and spacer lift the colon relative to the
                // digit-and-label columns beside it.
                Column(
                    modifier = Modifier
                        .padding(bottom = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = ":",
                        style =  TextStyle(
                            color = Color(0xff000000),
                            fontSize =  36.sp.getNonScaledSp(),
                            fontWeight = FontWeight(500),
                            letterSpacing =  3.6.sp.getNonScaledSp(),
                            textAlign = TextAlign.Center,
                            lineHeight = 40.sp.getNonScaledSp()
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = with(Constants) { timer.formatSeconds() },
                        style =  TextStyle(
                            color = Color(0xff000000),
                            fontSize =  36.sp.getNonScaledSp(),
                            fontWeight = FontWeight(500),
                            letterSpacing =  3.6.sp.getNonScaledSp(),
                            textAlign = TextAlign.Center,
                            lineHeight = 40.sp.getNonScaledSp()
                        )
                    )
                    Text(
                        text = stringResource(R.string.timer_indicator_label02),
                        modifier = Modifier,
                        style =  TextStyle(
                            color = Color(0xff000000),
                            fontSize =  8.sp.getNonScaledSp(),
                            fontWeight = FontWeight(400),
                            letterSpacing =  1.sp.getNonScaledSp(),
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp.getNonScaledSp()
                        )
                    )
                }
            }

        }
    }
}
