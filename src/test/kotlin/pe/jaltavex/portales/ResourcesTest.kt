/*
 * Checks under Robolectric, with a plain Application, that R ids resolve to the built string,
 * plural and colour values.
 */
package pe.jaltavex.portales

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun theFirstCommitsIdsReadTheBuiltResourceTable() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        assertEquals("Apparka", res.getString(R.string.app_name))
        // The quantity 2 selects the plural form and the same 2 fills its format argument.
        assertEquals("2 horas", res.getQuantityString(R.plurals.hours, 2, 2))
        // 0xFFFFFFFF.toInt() is -1, the packed ARGB int of opaque white.
        assertEquals(0xFFFFFFFF.toInt(), res.getColor(R.color.white, null))
    }
}
