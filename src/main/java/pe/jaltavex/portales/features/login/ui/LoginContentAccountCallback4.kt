/*
 * Function object that accepts a Google sign-in account and does nothing with it.
 */
package pe.jaltavex.portales.features.login.ui

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

private class LoginContentAccountCallback4 : (GoogleSignInAccount) -> Unit {
    override fun invoke(value: GoogleSignInAccount) = Unit
}
