/*
 * Placeholder text-change handler that accepts any string and ignores it, returning Unit.
 */
package pe.jaltavex.portales.features.register

internal object RegisterContentValueChanged : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
