/*
 * Supplies ten composable lambdas for the services content: the first two draw nothing, and the
 * other eight each load a raw Lottie file and loop it inside a RowScope slot. Lambdas 7, 8 and 10
 * repeat the asset and scaling of 3, 4 and 6, while 9 uses acceso_digital where 5 uses reservas.
 * All animated entries crop except the two apparkilometros ones, which fit.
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

internal object `ComposableSingletons$ServicesContentKt` {

    internal val `lambda-1`: @Composable () -> Unit = {

    }


    internal val `lambda-2`: @Composable () -> Unit = {

    }


    /**
     * The composition result is null until parsing ends, and nothing is drawn until then; Crop
     * keeps proportions and fills the slot, trimming the overflowing edges, and Int.MAX_VALUE
     * iterations loops with no end.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.abonados)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.Crop
        )
    }


    internal val `lambda-4`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.soat)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.Crop
        )
    }


    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.reservas)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.Crop
        )
    }


    /**
     * Fit keeps the whole animation visible by scaling it to the side that fits first, so spare
     * space can remain on one axis instead of being cut.
     */
    internal val `lambda-6`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.apparkilometros)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.Fit
        )
    }


    /**
     * Duplicate of lambda-3, so both must be edited together if the asset or scaling is to stay
     * the same in both slots.
     */
    internal val `lambda-7`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.abonados)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.Crop
        )
    }


    internal val `lambda-8`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.soat)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.Crop
        )
    }


    /**
     * The only entry with acceso_digital, taking the position that reservas holds in the first
     * group.
     */
    internal val `lambda-9`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.acceso_digital)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.Crop
        )
    }


    /**
     * Matches lambda-6, the other Fit entry; a scale change here does not reach that one, so
     * keeping the two slots alike means editing both.
     */
    internal val `lambda-10`: @Composable RowScope.() -> Unit = {
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.apparkilometros)
        )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.Fit
        )
    }
}
