/*
 * Supplies ten composable lambdas used as slots: the first two draw nothing, and the other eight
 * each load one raw Lottie file and loop it inside a RowScope. Lambdas 7 to 9 repeat the assets
 * and scaling of 3 to 5. Lambdas 6 and 10 play different assets, but both use Crop where the rest
 * use FillBounds.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import pe.jaltavex.portales.R

internal object `ComposableSingletons$InicioContentKt` {

    internal val `lambda-1`: @Composable () -> Unit = {

    }


    internal val `lambda-2`: @Composable () -> Unit = {

    }


    /**
     * composition.value stays null until the file is parsed, and LottieAnimation draws nothing for
     * a null composition, so the slot is blank at first; Int.MAX_VALUE iterations is the library's
     * value for looping forever.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.pay_ticket)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.FillBounds
        )
    }


    /**
     * FillBounds stretches the animation to the slot on both axes, so a slot whose shape differs
     * from the animation's distorts it.
     */
    internal val `lambda-4`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.near_stations)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.FillBounds
        )
    }


    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.en_una)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.FillBounds
        )


    }


    /**
     * Crop, unlike the FillBounds lambdas around it, keeps the animation's proportions and scales
     * it to cover the slot, cutting off whatever overflows.
     */
    internal val `lambda-6`: @Composable RowScope.() -> Unit = {


        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.construccion)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.Crop
        )
    }


    /**
     * Same asset, loop and scaling as lambda-3, but a separate lambda, so each slot that uses it
     * remembers its own composition state.
     */
    internal val `lambda-7`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.pay_ticket)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.FillBounds
        )
    }


    internal val `lambda-8`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.near_stations)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.FillBounds
        )
    }


    internal val `lambda-9`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.en_una)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.FillBounds
        )
    }


    /**
     * Pairs with lambda-6 as the only Crop entries here; changing the scale mode in one does not
     * change the other, so keeping them alike means editing both.
     */
    internal val `lambda-10`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.pay_plate)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.Crop
        )
    }
}
