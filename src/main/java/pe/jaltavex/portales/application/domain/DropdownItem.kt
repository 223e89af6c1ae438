/*
 * Pairs an id with the display text of one dropdown choice.
 */
package pe.jaltavex.portales.application.domain

data class DropdownItem(
    val id: String,
    val description: String,
)
