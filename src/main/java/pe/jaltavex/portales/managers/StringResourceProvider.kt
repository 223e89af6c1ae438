/*
 * Abstracts string lookup by resource id, with one optional format argument.
 */
package pe.jaltavex.portales.managers

interface StringResourceProvider {
    fun getString(resourceId: Int): String
    fun getString(resourceId: Int, parameter: String): String
}
