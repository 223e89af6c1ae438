/*
 * Holds a menu item's id plus its icon, title and subtitle resource ids, all zero by default.
 */
package pe.jaltavex.portales.application.domain

data class MenuItemModel(
    val itemId: Int = 0,
    val iconResourceId: Int = 0,
    val titleResourceId: Int = 0,
    val subTitleResourceId: Int = 0,
)
