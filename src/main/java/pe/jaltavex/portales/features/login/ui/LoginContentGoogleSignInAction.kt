/*
 * Click action for Google sign-in. If a last signed-in account exists, it is handed to
 * onGoogleSignInCompleted inside a coroutine on the supplied scope. Otherwise the activity result
 * launcher starts the sign-in flow with signInRequestCode. In that case the resulting Task is
 * delivered to the launcher's own callback, not back through this class.
 */
package pe.jaltavex.portales.features.login.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LoginContentGoogleSignInAction(
    private val context: Context,
    private val authResultLauncher: ManagedActivityResultLauncher<Int, Task<GoogleSignInAccount>>,
    private val signInRequestCode: Int,
    private val coroutineScope: CoroutineScope,
    private val onGoogleSignInCompleted: (GoogleSignInAccount) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Reuse an existing signed-in account, otherwise start the sign-in flow.
        when (val signedInAccount = GoogleSignIn.getLastSignedInAccount(context)) {
            // The request code is the launcher's input. onGoogleSignInCompleted is not called on
            // this branch.
            null -> authResultLauncher.launch(signInRequestCode)
            else -> coroutineScope.launch { onGoogleSignInCompleted(signedInAccount) }
        }
    }
}
