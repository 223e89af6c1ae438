/*
 * Robolectric tests of the shared dialogs, each drawn through showInActivity and driven by clicks
 * on its visible text or content description. They check that a hidden dialog draws nothing and
 * that accept buttons run their action. Where the dialog takes a MutableState, accepting must also
 * set it to false, and cancel paths must leave the action uncalled.
 */
package pe.jaltavex.portales.components

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApparkaDialogsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theErrorDialogShowsItsMessageAndItsButtonRunsTheAction() {
        var accepted = 0
        showInActivity {
            ShowErrorDialog01(showAlert = true, message = "Tu sesión ha expirado.", onClose = { accepted++ })
        }
        // The title is not passed in, so this text comes from ShowErrorDialog01 itself.
        compose.onNodeWithText("¡Ups! Algo salió mal").assertExists()
        compose.onNodeWithText("Tu sesión ha expirado.").assertExists()
        compose.onNodeWithText("Aceptar").performClick()
        assertEquals(1, accepted)
    }

    @Test
    fun aDialogThatIsNotShownDrawsNothing() {
        showInActivity {
            // Uses show rather than showAlert, the name the first test passes.
            ShowErrorDialog01(show = false, message = "Tu sesión ha expirado.")
        }
        compose.onNodeWithText("Tu sesión ha expirado.").assertDoesNotExist()
    }

    @Test
    fun theSuccessCardClosesItsStateThenRunsTheAction() {
        val openDialog = mutableStateOf(true)
        var done = 0
        showInActivity {
            ApparkaDialogSuccess02(openDialog = openDialog, title = "¡Listo!", message = "Puerta abierta", onAction = { done++ })
        }
        compose.onNodeWithText("Puerta abierta").assertExists()
        compose.onNodeWithText("Aceptar").performClick()
        // The click must both set the shared state to false and call onAction once.
        assertFalse(openDialog.value)
        assertEquals(1, done)
    }

    @Test
    fun thePaymentConfirmationRunsOkOnlyOnceAndCloseRunsCancel() {
        var confirmed = 0
        var cancelled = 0
        showInActivity {
            ConfirmDialog01(
                showState = true,
                confirmText = "Confirmar pago",
                cancelText = "¿Deseas continuar con el pago?",
                confirm = { confirmed++ },
                cancel = { cancelled++ },
                false, false, true, true, false
            )
        }
        compose.onNodeWithText("¿Deseas continuar con el pago?").assertExists()
        compose.onNodeWithText("Aceptar").performClick()
        // A second click on Aceptar must find the button still there and must not call confirm
        // again, keeping confirmed at 1.
        compose.onNodeWithText("Aceptar").performClick()
        assertEquals(1, confirmed)
        // The node described as "Imagen" is the close control; it calls cancel once.
        compose.onNodeWithContentDescription("Imagen").performClick()
        assertEquals(1, cancelled)
    }

    @Test
    fun thePermissionQuestionClosesAndRunsItsActionOrOnlyCloses() {
        val openDialog = mutableStateOf(true)
        var asked = 0
        showInActivity {
            CustomDialog(openDialog, "Necesitamos tu ubicación", { asked++ })
        }
        compose.onNodeWithText("Aceptar").performClick()
        assertEquals(1, asked)
        assertFalse(openDialog.value)

        // Setting the state back to true redraws the dialog so the Cancelar path can be checked;
        // asked stays 1 because cancelling only closes.
        openDialog.value = true
        compose.onNodeWithText("Cancelar").performClick()
        assertEquals(1, asked)
        assertFalse(openDialog.value)
    }
}
