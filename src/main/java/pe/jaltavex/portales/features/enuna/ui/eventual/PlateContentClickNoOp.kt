/*
 * Click callback that accepts a plate and does nothing.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel

private object PlateContentClickNoOp : (PlacaModel) -> Unit {
  override fun invoke(it: PlacaModel) {}
}
