/*
 * Takes a menu item model and ignores it, so invoking it has no effect.
 */
package pe.jaltavex.portales.components

import pe.jaltavex.portales.application.domain.MenuItemModel

object ApparkaMenuItem01Callback {
    operator fun invoke(menuItemModel: MenuItemModel) {
        // No-op
    }
}
