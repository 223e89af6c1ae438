/*
 * Draws the promotions section from a MainViewState: a shimmering placeholder card while loading,
 * the vertical banner list once loaded successfully, and nothing in any other state.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import pe.jaltavex.portales.features.home.components.ApparkaBannerVertically
import pe.jaltavex.portales.features.home.model.PromocionModel
import pe.jaltavex.portales.screens.MainViewState

internal class HomeContentPromociones(private val uiPromocionesState: State<MainViewState<List<PromocionModel>>>) {
    @Composable
    operator fun invoke() {
        // Loading is checked first, so a state flagged both loading and successful shows the
        // placeholder.
        if (uiPromocionesState.value.isLoading) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The box's height comes from its width through the ratio, so 360dp wide gives
                // about 153dp tall; padding follows sizing, so the 4dp end inset, clip and shimmer
                // sit inside it.
                Spacer(modifier = Modifier.height(12.dp))
                // Shimmer placeholder shown while the promotions load
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.3529413f)
                        .padding(start = 0.dp, end = 4.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .shimmerEffect()
                )
            }
        } else if (uiPromocionesState.value.isSuccess) {
            // Null data becomes an empty list through orEmpty, so the banner is still called when
            // a success state carries no items.
            ApparkaBannerVertically(modifier = Modifier, uiPromocionesState.value.data.orEmpty())
        }

    }
}
