/*
 * Callback over a parking list that ignores the list and does nothing.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel

private object ShowListPlayasFirstNoOp : (List<EnUnaParkingModel>) -> Unit {
  override fun invoke(it: List<EnUnaParkingModel>) {}
}
