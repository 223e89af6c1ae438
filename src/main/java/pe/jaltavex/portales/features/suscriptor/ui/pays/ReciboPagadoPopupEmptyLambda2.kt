/*
 * Singleton Function0 whose invoke does nothing, usable as a () -> Unit callback.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

// No-op callback
internal object ReciboPagadoPopupEmptyLambda2 : Function0<Unit> {
  override fun invoke() {}
}
