/*
 * Starts Google sign-in when invoked. If a cached account exists, its ID token goes to
 * onGoogleSignInCompleted. Otherwise the activity-result flow is launched, and its outcome arrives
 * as a Task<GoogleSignInAccount> through the launcher's own registered callback.
 */
package pe.jaltavex.portales.features.register

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RegisterContentSignIn(
    private val context: Context,
    private val authResultLauncher: ManagedActivityResultLauncher<Int, Task<GoogleSignInAccount>>,
    private val signInRequestCode: Int,
    private val coroutineScope: CoroutineScope,
    private val onGoogleSignInCompleted: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Reuse an existing Google session if there is one, otherwise start the sign-in flow
        GoogleSignIn.getLastSignedInAccount(context).let { account ->
            if (account == null) {
                // The request code is only the launcher's input; the result is delivered to the
                // launcher's registered callback, not through this class.
                authResultLauncher.launch(signInRequestCode)
            } else {
                // Completion is launched as a coroutine on coroutineScope rather than called
                // directly; idToken may be null, which the String? parameter accepts.
                coroutineScope.launch {
                    onGoogleSignInCompleted(account.idToken)
                }
            }
        }
    }
}
