/*
 * Passes text to onUpdateRuc only when every character is a digit and drops other input.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class RucDigitsFilter(private val onUpdateRuc: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        // An empty string passes, because all() is true when there are no characters.
        if (it.all { c -> c.isDigit() }) {
            onUpdateRuc(it)
        }
    }
}
