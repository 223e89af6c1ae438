/*
 * A second singleton (String) -> Unit handler that also discards each string.
 */
package pe.jaltavex.portales.features.ticketless.ui

internal object TicketLessContentOnTextChange2 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
