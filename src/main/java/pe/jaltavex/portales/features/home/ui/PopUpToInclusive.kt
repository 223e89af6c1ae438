package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

/**
 * Configuración de `popUpTo` usada al navegar desde `HomeScreen`: incluye el destino.
 * Pop-up rule that also removes the target destination from the back stack.
 */
object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        // Inclusive also removes the popUpTo target itself.
        builder.inclusive = true
    }
}
