/*
 * A slot-change callback that ignores its index, text and completeness arguments.
 */
package pe.jaltavex.portales.components

internal object ApparkaPlacaTextNoOpChange : (Int, String, Boolean) -> Unit {
    override fun invoke(index: Int, text: String, complete: Boolean) {}
}
