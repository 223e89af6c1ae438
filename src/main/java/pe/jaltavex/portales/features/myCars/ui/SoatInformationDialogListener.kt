/*
 * Takes a Boolean dialog value and does nothing with it.
 */
package pe.jaltavex.portales.features.myCars.ui

object SoatInformationDialogListener: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
