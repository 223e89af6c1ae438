/*
 * Answers string lookups by passing them straight to the Android Resources it was given.
 */
package pe.jaltavex.portales.managers

import android.content.res.Resources

class StringResourceProviderImplementation(private val resources: Resources) : StringResourceProvider {
    override fun getString(resourceId: Int): String {
        return resources.getString(resourceId)
    }

    /**
     * The parameter fills the format placeholder in the resource string.
     */
    override fun getString(resourceId: Int, parameter: String): String {
        return resources.getString(resourceId, parameter)
    }
}
