package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

/** Configuración de `popUpTo` usada al navegar desde `HomeScreen`: incluye el destino. */
internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        // Inclusive also removes the popUpTo target itself.
        builder.inclusive = true
    }
}
