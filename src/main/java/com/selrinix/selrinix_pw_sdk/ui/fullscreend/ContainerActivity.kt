package com.selrinix.selrinix_pw_sdk.ui.fullscreend

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.databinding.ActivityContainerIziBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * La implementación de Hilt en este proyecto genera código nuevo durante el proceso de compilación.
 * Una de las clases generadas es la clase base para cada actividad anotada con `@AndroidEntryPoint`.
 * Esta es la clase no agrupada, por lo tanto tenemos el prefijo **Hilt_** antes de esta.
 * ```
 * Hilt_ContainerActivity
 * ```
 */
@AndroidEntryPoint
class ContainerActivity : Hilt_ContainerActivity() {

    /**
     *  ViewBinding object
     */
    private lateinit var binding: ActivityContainerIziBinding

    /**
     * Datos necearios para el funcionamiento del SDK/Pasarela
     */
    private var dataRequest: ConfigRequest? = null

    /**
     * Variables globales de datos
     */
    var userOrg: String = ""
    var userScoring: String = ""

    private lateinit var bundle: Bundle

    /**
     * NavigationHost
     */
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController


    companion object {
        /**
         * Intent extra keys. Callers should use these constants, because the string values differ
         * from the constant names.
         */
        const val REQUEST = "RESQUEST"
        const val RESPONSEPAYLOAD = "RESPONSEJSON"
        const val RESPONSESIGNTURE = "RESPONSESIGNATURE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Set theme modes
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Configuración del layout
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityContainerIziBinding.inflate(layoutInflater)
        // The layout must be set before the findFragmentById lookup below; otherwise navContainer
        // is not found and the cast to NavHostFragment fails.
        setContentView(binding.root)

        // The callback is registered disabled, so back presses still get the default handling.
        // Enabling it would swallow them, because its body is empty.
        onBackPressedDispatcher.addCallback(this, false) {
        }

        //BUNDLE OBJECTS
        dataRequest = intent.getSerializableExtra(REQUEST) as? ConfigRequest
        // The start destination receives "data", which is null if the extra is missing or is not a
        // ConfigRequest, and "fullscreend" set to 1.
        bundle = Bundle().apply {
            putSerializable("data", dataRequest)
            putInt("fullscreend", 1)
        }

        //CONFIG NAV
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
        navController = navHostFragment.navController
        navController.setGraph(R.navigation.navigation_graph, bundle)
    }
}
