/*
 * Clears the filter by calling the change callback with an empty string.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

private class ClearFilterAction(
    private val onFilterChange: (String) -> Unit
) : () -> Unit {
    override fun invoke() = onFilterChange("")
}
