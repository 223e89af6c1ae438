package pe.jaltavex.portales

import android.app.Application
import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.HiltAndroidApp

// Application personalizada con inyección Hilt.
@HiltAndroidApp
class ApparkaApplication : Hilt_ApparkaApplication() {

    override fun onCreate() {
        super.onCreate()
        
        // Configuración del SDK de Meta
        try {
            // Inicializar el SDK
            FacebookSdk.sdkInitialize(applicationContext)
            // Auto-init plus fullyInitialize completes SDK setup now instead of deferring it.
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
            
            // Activar App Events Logging
            AppEventsLogger.activateApp(this)
            
            // Log para verificar que está funcionando
            Log.d(TAG, "\u2705 SDK de Meta configurado correctamente")
            
        } catch (e: Exception) {
            // Any SDK error is caught so app start does not crash. The app runs on without Meta
            // events.
            Log.e(TAG, "\u274c Error al inicializar SDK de Meta", e)
            e.printStackTrace()
        }
    }
    
    companion object {
        private const val TAG = "META_SDK"
    }
}
