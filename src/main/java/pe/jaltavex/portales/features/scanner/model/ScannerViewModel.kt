/*
 * Keeps scanner screen state as Compose snapshot state: an authorization flag, a flash flag, the
 * latest code given to updateCodeBar and the typed codigoVale text. Backing values are private and
 * exposed read-only, so only this view model's methods change them.
 */
package pe.jaltavex.portales.features.scanner.model

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ScannerViewModel @Inject constructor() : ViewModel() {
    private val _isAuthorized = mutableStateOf(false)
    val isAuthorized: State<Boolean> = _isAuthorized

    private val _flashFlag = mutableStateOf(false)
    val flashFlag: State<Boolean> = _flashFlag

    private val _codeBar = mutableStateOf<String?>(null)
    val codeBar: State<String?> = _codeBar

    var codigoVale by mutableStateOf("")
        private set

    fun doAuthorized() { _isAuthorized.value = true }
    /**
     * Returns the Job. The write runs later on the IO dispatcher, so codeBar may still hold the
     * old value right after the call.
     */
    fun updateCodeBar(newCodeBar: String) = viewModelScope.launch(Dispatchers.IO) {
        _codeBar.value = newCodeBar
    }
    fun updateCodigoVale(newValue: String) { codigoVale = newValue }
    // Only a partially entered code (1 to 15 characters) counts as invalid.
    fun isValeFormatValid(): Boolean = codigoVale.length !in 1..15
}
