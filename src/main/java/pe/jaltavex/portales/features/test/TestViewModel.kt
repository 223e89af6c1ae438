/*
 * Hilt view model that holds an injected Google sign-in client and station list use case as public
 * properties and adds no behavior.
 */
package pe.jaltavex.portales.features.test

import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pe.jaltavex.portales.application.usescases.StationListUseCase

@HiltViewModel
class TestViewModel @Inject constructor(
    val googleSignInClient: GoogleSignInClient,
    val useCase: StationListUseCase
): ViewModel()
