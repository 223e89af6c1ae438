/*
 * A Hilt-provided ViewModel for the help center that keeps an injected UserRepository for as long
 * as the ViewModel lives.
 */
package pe.jaltavex.portales.features.helpCenter.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pe.jaltavex.portales.features.login.data.UserRepository

@HiltViewModel
class HelpCenterViewModel @Inject constructor(
    private val repository: UserRepository
) : ViewModel() {

}
