/*
 * Toggle callback with the same shape as the check callback; it ignores its arguments.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel

private object PlateContentToggleNoOp : (Boolean, PlacaModel, Int) -> Unit {
  override fun invoke(it: Boolean, _model: PlacaModel, _index: Int) {}
}
