/*
 * Builds the movements screen body: a title near the top and a rounded card stretching below it to
 * the bottom of the screen, holding a scrolling list with one ApparkaMovementItem row per entry in
 * the balance model's details.
 */
package pe.jaltavex.portales.features.movimientos.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ScreenTitle3
import pe.jaltavex.portales.features.movimientos.model.BalanceModel

/**
 * The caller's modifier goes only to the title, while the root layout always fills the available
 * size.
 */
@Composable
private fun MovementsContent(
    modifier: Modifier,
    model: BalanceModel?,
) {
    ConstraintLayout(
        Modifier.fillMaxSize()
    ) {
        // Guides
        val topHG = createGuidelineFromTop(24.dp)
        // Both side guidelines sit 16dp in, so the title and card share one horizontal inset.
        val statusStartVG = createGuidelineFromStart(16.dp)
        val statusEndVG = createGuidelineFromEnd(16.dp)

        val (textTitle, cardDetail) = createRefs()

        ScreenTitle3(
            modifier = modifier.constrainAs(textTitle) {
                top.linkTo(topHG, margin = 0.dp)
                start.linkTo(statusStartVG)
            },
            R.string.movements_label02,
        )

        Card(
            modifier = Modifier.constrainAs(cardDetail) {
                top.linkTo(textTitle.bottom, margin = 24.dp)
                start.linkTo(statusStartVG)
                end.linkTo(statusEndVG, margin = 0.dp)
                bottom.linkTo(parent.bottom, margin = 10.dp)
                // The card's size comes from its links: it spans both guidelines and runs from
                // 24dp below the title to 10dp above the bottom.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            shape = RoundedCornerShape(20.dp)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),

                ) {
                // A null model or null details adds nothing, and an empty list adds no rows, so
                // the card stays blank.
                model?.details?.isNotEmpty()?.let {
                    items(model.details) { detail ->
                        ApparkaMovementItem(detail)
                    }
                }
            }
        }
    }
}
