/*
 * Singleton click handler whose invocation does nothing and returns Unit.
 */
package pe.jaltavex.portales.features.ticketless.ui

internal object TicketLessContentOnClick : () -> Unit {
    override fun invoke() = Unit
}
