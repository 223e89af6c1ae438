/*
 * Flags only an item whose id is "0"; a null item passes.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import pe.jaltavex.portales.components.ItemModel

internal fun rateTypeHasError(rateTypeId: ItemModel?): Boolean = rateTypeId?.id == "0"
