/*
 * Wraps the addCard callback as a click handler that forwards each invocation to it.
 */
package pe.jaltavex.portales.features.cards.ui

internal class AddCardClickAction(
    private val addCard: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        addCard()
    }
}
