package pe.jaltavex.portales.components

/**
 * One option of a list or drop-down: its id, the text shown, an extra value (e.g. a vehicle use's
 * seats) and, for rates, the price in field02.
 */
data class ItemModel(
    val id: String,
    val description: String,
    val value: String = "",
    val field02: Double? = null,
)
