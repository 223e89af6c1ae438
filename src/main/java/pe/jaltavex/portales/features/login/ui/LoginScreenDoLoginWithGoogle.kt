/*
 * Adapts a Google sign-in callback to the login view model, passing each account straight to
 * doLoginWithGoogle.
 */
package pe.jaltavex.portales.features.login.ui

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class LoginScreenDoLoginWithGoogle(private val viewModel: LoginViewModel) : (GoogleSignInAccount) -> Unit {
    override fun invoke(account: GoogleSignInAccount) {
        viewModel.doLoginWithGoogle(account)
    }
}
