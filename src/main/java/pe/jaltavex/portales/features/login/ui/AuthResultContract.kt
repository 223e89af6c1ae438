package pe.jaltavex.portales.features.login.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task
import javax.inject.Inject

/**
 * Opens Google Sign-In and hands back the sign-in task. The input is the request code. A cancelled
 * or failed sign-in gives a task whose getResult throws ApiException.
 */
class AuthResultContract @Inject constructor(
    private val googleSignInClient: GoogleSignInClient
) : ActivityResultContract<Int, Task<GoogleSignInAccount>>() {

    override fun createIntent(context: Context, input: Int): Intent =
        googleSignInClient.signInIntent.putExtra("input", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Task<GoogleSignInAccount> =
        GoogleSignIn.getSignedInAccountFromIntent(intent)
}
