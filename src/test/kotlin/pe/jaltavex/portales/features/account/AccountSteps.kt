package pe.jaltavex.portales.features.account

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import pe.jaltavex.portales.MainActivity
import pe.jaltavex.portales.R
import stubs.google.GoogleSignInService

/** Types into the text field labelled [label] (the first one, or the [index]-th of that label). */
fun ComposeTestRule.type(label: String, text: String, index: Int = 0) =
    onAllNodes(hasSetTextAction() and hasText(label))[index].performTextReplacement(text)

/** Clicks the clickable node that shows [text] (by its click action: long forms reach below the screen). */
fun ComposeTestRule.tap(text: String) = onNode(hasClickAction() and hasText(text)).performSemanticsAction(SemanticsActions.OnClick)

/** Answers the Google sign-in the app has just opened, as the account of [email] signs in. */
fun ActivityScenario<MainActivity>.signInWithGoogle(email: String, givenName: String, familyName: String) =
    onActivity {
        val request = shadowOf(it).nextStartedActivityForResult.intent
        shadowOf(it).receiveResult(request, Activity.RESULT_OK, GoogleSignInService.answer(it, request, email, givenName, familyName))
    }

/** Waits (running the app's main looper) until [condition] holds. */
fun ComposeTestRule.waitUntilIdle(condition: () -> Boolean) = waitUntil(10_000) { runOnIdle(condition) }

/** The app's stored session token (SessionManager's "user_token"), null without a session. */
fun storedToken(): String? = ApplicationProvider.getApplicationContext<Context>().let {
    it.getSharedPreferences(it.getString(R.string.app_name), Context.MODE_PRIVATE).getString("user_token", null)
}
