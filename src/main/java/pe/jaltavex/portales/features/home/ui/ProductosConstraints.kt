/*
 * Pins an element between two vertical guidelines with a width-dependent margin and stretches its
 * width to fill the space between them.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints aplicados al bloque de productos del Home: margen inicio/fin
 * según `widthDp` (más estrecho <= 300) y ancho `fillToConstraints`.
 */
internal class ProductosConstraints(
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val widthDp: Int,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Both margins use the same threshold, so a widthDp of 300 gives 4 dp on each side and 301
        // gives 16 dp.
        constrainAs.start.linkTo(
            startGuideline,
            margin = (if (widthDp <= 300) 4 else 16).dp
        )
        constrainAs.end.linkTo(
            endGuideline,
            margin = (if (widthDp <= 300) 4 else 16).dp
        )
        // fillToConstraints sizes the width to the gap between the two linked anchors minus their
        // margins.
        constrainAs.width = Dimension.fillToConstraints
    }
}
