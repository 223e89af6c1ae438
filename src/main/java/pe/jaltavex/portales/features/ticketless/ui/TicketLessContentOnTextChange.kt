/*
 * Singleton (String) -> Unit handler that discards every text change it receives.
 */
package pe.jaltavex.portales.features.ticketless.ui

internal object TicketLessContentOnTextChange : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
