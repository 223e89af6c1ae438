package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

/**
 * Pop-up rule that also removes the target destination from the back stack.
 */
object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
