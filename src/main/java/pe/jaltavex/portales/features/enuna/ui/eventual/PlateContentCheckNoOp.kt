/*
 * Checked-change callback for PlateContent that ignores all three arguments and does nothing.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel

private object PlateContentCheckNoOp : (Boolean, PlacaModel, Int) -> Unit {
  override fun invoke(value: Boolean, _model: PlacaModel, _index: Int) {}
}
