/*
 * Turns the result of a Google sign-in task into one of two callbacks. A null task, or a task that
 * yields no account, calls the error callback directly. A task whose result throws ApiException
 * logs the status and stack trace, then also calls the error callback. Only an account that is
 * present is passed on, inside a coroutine launched in the given scope.
 */
package pe.jaltavex.portales.features.login.ui

import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class GoogleAuthResultLauncher(
    private val onGoogleSignOnError: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onGoogleSignInCompleted: (GoogleSignInAccount) -> Unit,
) : (Task<GoogleSignInAccount>?) -> Unit {

    override fun invoke(task: Task<GoogleSignInAccount>?) {
        try {
            // getResult rethrows the task's failure as ApiException, so a failed sign-in reaches
            // the catch block instead of returning null.
            val account: GoogleSignInAccount? = task?.getResult(ApiException::class.java)
            if (account == null) {
                Log.e("account", "ApiException-null")
                onGoogleSignOnError()
            } else {
                coroutineScope.launch {
                    Log.e("account", "ApiException-not-null")
                    onGoogleSignInCompleted(account)
                }
            }
        } catch (e: ApiException) {
            Log.e("onGoogleSignOnError", "${e.status}")
            Log.e("onGoogleSignOnError", "${e.stackTraceToString()}")
            onGoogleSignOnError()
        }
    }
}
