/*
 * Index callback that accepts any index and does nothing with it.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

internal object ApparkaPickDebtContentNoopIndexCallback : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
