/*
 * NavigateToTicketScanner uses this object as the settings for its popUpTo call.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.navigation.PopUpToBuilder

/** NAV: popUpTo no inclusivo */
internal object TicketScannerPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) { builder.inclusive = false }
}
