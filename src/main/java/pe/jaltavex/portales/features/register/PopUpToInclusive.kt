/*
 * Navigation option block that makes popUpTo also remove its target destination.
 */
package pe.jaltavex.portales.features.register

import androidx.navigation.PopUpToBuilder

internal val PopUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
