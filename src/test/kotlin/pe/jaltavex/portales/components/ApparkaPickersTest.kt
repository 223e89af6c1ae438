/*
 * Robolectric tests of the dropdown, the terms checkbox and the scaffold, each asserting on
 * visible text and reporting choices through callbacks.
 */
package pe.jaltavex.portales.components

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pe.jaltavex.portales.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApparkaPickersTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Two ItemModel entries whose ids, "1" and "4", differ from their list positions, so a correct
     * pick must report the id rather than the index.
     */
    private val documents = listOf(ItemModel("1", "DNI"), ItemModel("4", "Carnet de extranjería"))

    @Test
    fun theDropDownShowsTheSelectedEntryAndReportsThePickedOne() {
        var picked: ItemModel? = null
        showInActivity {
            ApparkaDropdownMenuModel(source = documents, defaultId = "1", onChange = { picked = it })
        }
        // Clicking the shown entry opens the menu; after picking the second, the callback gets id
        // "4" and the anchor shows its text.
        compose.onNodeWithText("DNI").performClick()
        compose.onNodeWithText("Carnet de extranjería").performClick()
        assertEquals("4", picked?.id)
        compose.onNodeWithText("Carnet de extranjería").assertExists()
    }

    @Test
    fun theTermsBoxReportsTheNewStateAndShowsTheLinkWords() {
        var accepted = false
        showInActivity {
            ApparkaCheckTextV2(
                text = "Acepto las",
                linkText = "condiciones del servicio",
                link = "https://apparka.example/terminos",
                checked = false,
                onCheckedChange = { accepted = it }
            )
        }
        // Matched as a substring, so the node may hold the link words within a longer text.
        compose.onNode(hasText("condiciones del servicio", substring = true)).assertExists()
        compose.onNode(isToggleable()).performClick()
        assertEquals(true, accepted)
    }

    @Test
    fun theScaffoldShowsItsTitleAndItsBackButtonRunsTheBackAction() {
        var back = 0
        showInActivity {
            ApparkaScaffold(goBack = { back++ }, screenTitle = R.string.wallet_label01) {}
        }
        // R.string.wallet_label01 resolves to "Apparka Wallet"; the back control is found by its
        // "Regresar" description.
        compose.onNodeWithText("Apparka Wallet").assertExists()
        compose.onNodeWithContentDescription("Regresar").performClick()
        assertEquals(1, back)
    }
}
