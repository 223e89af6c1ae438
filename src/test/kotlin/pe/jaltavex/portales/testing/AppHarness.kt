package pe.jaltavex.portales.testing

import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.getOrNull
import org.junit.rules.ExternalResource
import pe.jaltavex.portales.MainActivity
import pe.jaltavex.portales.R
import pe.jaltavex.portales.features.login.data.asUserModel
import stubs.backend.Backend
import stubs.backend.Users

/**
 * Starts the replacement backend on a free port for one test and points the app's Retrofit
 * clients at it (the "apparka.api.url" setting), before the app starts; the camera, location and
 * Places settings name their stand-ins.
 */
class BackendRule : ExternalResource() {
    lateinit var backend: Backend

    override fun before() {
        backend = Backend()
        backend.start(0)
        System.setProperty("apparka.api.url", backend.url())
        STAND_INS.forEach { (setting, standIn) -> System.setProperty(setting, standIn.java.name) }
    }

    override fun after() {
        backend.stop()
        System.clearProperty("apparka.api.url")
        STAND_INS.keys.forEach(System::clearProperty)
    }

    /** A registered user (demo data of the tests). */
    fun user(email: String = "ana@apparka.example", password: String = "Clave1234"): Users.User =
        backend.users.byEmail(email)
            ?: backend.users.add(email, password, "Ana", "Quispe", "Rojas", "1", "45678912", "987654321")

    /** Stores a session for [user] the way the app does after a login, so the app starts logged in. */
    fun storeSession(user: Users.User) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val entity = Users.entity(user, backend.auth.issue(user.idUsuario))
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putString("user_data", userModelJson(entity))
            .putString("user_token", entity.get("token").asString)
            .commit()
    }
}

private val STAND_INS = mapOf(
    "apparka.camera" to stubs.device.CameraScanner::class,
    "apparka.location.client" to stubs.device.LocationService::class,
    "apparka.places.client" to stubs.places.PlacesServer::class
)

/** The app's UserModel JSON for a server UserEntity (what SessionManager.saveUser stores). */
private fun userModelJson(entity: com.google.gson.JsonObject): String {
    val gson = com.google.gson.Gson()
    val raw = gson.fromJson(entity, pe.jaltavex.portales.features.login.data.UserEntity::class.java)
    return gson.toJson(raw.asUserModel())
}

fun launchApp(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

/** Waits (advancing the main looper) until a node with this text shows. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 10_000) {
    waitUntil(timeoutMillis) { onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() }
}

fun ComposeTestRule.texts(): List<String> =
    onAllNodes(androidx.compose.ui.test.isRoot()).let { collectTexts(it) }

private fun collectTexts(roots: SemanticsNodeInteractionCollection): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach(::walk)
    }
    roots.fetchSemanticsNodes().forEach(::walk)
    return out
}

/** The next activity the app started (an intent to another app: browser, WhatsApp, e-mail). */
fun nextStartedIntent(): android.content.Intent =
    org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
