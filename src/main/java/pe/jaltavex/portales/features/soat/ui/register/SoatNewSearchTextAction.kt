/*
 * A singleton (String) -> Unit callback that accepts any string and ignores it.
 */
package pe.jaltavex.portales.features.soat.ui.register

internal object SoatNewSearchTextAction: ((String) -> Unit) {
    override fun invoke(it: String) {}
}
