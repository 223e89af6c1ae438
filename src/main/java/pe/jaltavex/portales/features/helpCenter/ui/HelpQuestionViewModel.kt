package pe.jaltavex.portales.features.helpCenter.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import pe.jaltavex.portales.features.login.data.UserRepository

/**
 * Holds an injected UserRepository and exposes no state or actions of its own.
 */
class HelpQuestionViewModel @Inject constructor(
    private val repository: UserRepository
) : ViewModel() {

}
