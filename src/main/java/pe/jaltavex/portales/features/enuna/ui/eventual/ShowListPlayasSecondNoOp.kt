/*
 * Second callback over a parking list; its body is empty too.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel

private object ShowListPlayasSecondNoOp : (List<EnUnaParkingModel>) -> Unit {
  override fun invoke(it: List<EnUnaParkingModel>) {}
}
