/*
 * Robolectric tests of ApparkaButton: the first uses textButton and onClickAction, the second
 * text, onClick and btnDisabled, so both parameter spellings are checked against the same rendered
 * behaviour.
 */
package pe.jaltavex.portales.components

import android.app.Application
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApparkaButtonTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theButtonShowsItsTextAndRunsTheActionOfWhicheverNameTheCallerUsed() {
        var clicks = 0
        showInActivity {
            ApparkaButton(textButton = "Pagar ticket", onClickAction = { clicks++ })
        }
        compose.onNodeWithText("Pagar ticket").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun aDisabledButtonTakesNoClick() {
        var clicks = 0
        showInActivity {
            ApparkaButton(text = "Registrarme", onClick = { clicks++ }, btnDisabled = true)
        }
        // assertIsNotEnabled checks the semantics, and the click that follows must leave clicks at
        // 0, showing that the disabled button drops the action too.
        compose.onNodeWithText("Registrarme").assertIsNotEnabled().performClick()
        assertEquals(0, clicks)
    }
}
