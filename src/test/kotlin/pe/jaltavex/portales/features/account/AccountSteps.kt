package pe.jaltavex.portales.features.account

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.robolectric.Shadows.shadowOf
import pe.jaltavex.portales.MainActivity
import pe.jaltavex.portales.R
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.google.GoogleSignInService

/** From the app's start (Welcome) to the login screen. */
fun ComposeTestRule.openLogin() = launchApp().also {
    waitForText("Iniciar sesión")
    tap("Iniciar sesión")
    waitForText("Recordar mis datos")
}

fun ComposeTestRule.fillLogin(email: String, password: String) {
    type("Correo electrónico", email)
    type("Contraseña", password)
}

/** Types into the text field labelled [label]. */
fun ComposeTestRule.type(label: String, text: String) = onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)

/** Clicks the clickable node that shows [text] (by its click action: long forms reach below the screen). */
fun ComposeTestRule.tap(text: String) = onNode(hasClickAction() and hasText(text)).performSemanticsAction(SemanticsActions.OnClick)

/**
 * Taps the Google [button] and answers the sign-in it opens as the account of [email] signs in. Google's
 * signed-in account lives in a library singleton that outlives a test, so it starts signed out.
 */
fun ComposeTestRule.signInWithGoogle(
    app: ActivityScenario<MainActivity>, button: String, email: String, givenName: String, familyName: String
) {
    GoogleSignIn.getClient(ApplicationProvider.getApplicationContext<Context>(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    tap(button)
    waitForIdle()
    app.onActivity {
        val request = shadowOf(it).nextStartedActivityForResult.intent
        shadowOf(it).receiveResult(request, Activity.RESULT_OK, GoogleSignInService.answer(it, request, email, givenName, familyName))
    }
}

/** The app's SharedPreferences, where SessionManager keeps the session. */
fun prefs(): SharedPreferences = ApplicationProvider.getApplicationContext<Context>().let {
    it.getSharedPreferences(it.getString(R.string.app_name), Context.MODE_PRIVATE)
}

/** The stored session token (SessionManager's "user_token"), null without a session. */
fun storedToken(): String? = prefs().getString("user_token", null)
