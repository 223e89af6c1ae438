/*
 * A no-op () -> Unit singleton that can be passed wherever a plain click callback is required.
 */
package pe.jaltavex.portales.features.soat.ui.register

internal object CarInformationLabelClick1 : (() -> Unit) {
    override fun invoke() {}
}
