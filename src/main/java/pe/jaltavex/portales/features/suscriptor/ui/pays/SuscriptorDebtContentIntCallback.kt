/*
 * Function object that takes an Int, ignores it and does nothing.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

private object SuscriptorDebtContentIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
