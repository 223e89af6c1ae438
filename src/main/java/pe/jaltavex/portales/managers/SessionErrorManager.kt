/*
 * Holds one app-wide flag for whether the logout dialog should show, exposed as a read-only
 * StateFlow. showLogoutDialog sets it and dismissLogoutDialog clears it.
 */
package pe.jaltavex.portales.managers

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class SessionErrorManager @Inject constructor() {

    private val _showLogoutDialog = MutableStateFlow(false)
    val showLogoutDialog: StateFlow<Boolean> = _showLogoutDialog.asStateFlow()

    /**
     * Calling this again while already true emits nothing new, since StateFlow skips equal values.
     */
    fun showLogoutDialog() {
        _showLogoutDialog.value = true
    }

    fun dismissLogoutDialog() {
        _showLogoutDialog.value = false
    }
}
