package com.ixleria.sdk

import android.Manifest
import android.content.Context
import android.content.res.Resources

import androidx.fragment.app.FragmentManager

import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.engine.EngineHandler
import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.model.enum_.Domain
import com.ixleria.sdk.model.enum_.Platform
import com.ixleria.sdk.scheduler.FileDownloaderScheduler
import com.ixleria.sdk.util.EnvironmentValidator
import com.ixleria.sdk.util.ErrorTracker
import com.ixleria.sdk.util.SdkLogger
import com.ixleria.sdk.util.SdkUtil

/**
 * SDK's initialization point.
 */
object Lyra {

    const val PROD_MODE = "prod"
    const val DEV_MODE = "dev"

    /**
     * Key to set a custom payment button label in the SDK payment button.
     */
    const val CUSTOM_PAY_BUTTON_LABEL = "CustomPayButtonLabel"

    /**
     * Key to set a custom header label in the SDK payment form.
     */
    const val CUSTOM_HEADER_LABEL = "CustomHeaderLabel"

    /**
     * Key to set a custom label in strong authentication popup.
     */
    const val CUSTOM_POPUP_LABEL = "CustomPopupLabel"

    /**
     * Key to set the Lyra API Server name.
     */
    const val OPTION_API_SERVER_NAME = "apiServerName"

    /**
     * Key to set the custom theme at SDK initialization.
     */
    const val OPTION_THEME_RES_ID = "themeResId"

    const val OPTION_MODE = "mode"

    const val OPTION_NFC_ENABLED = "nfcEnabled"

    const val OPTION_CARD_SCANNING_ENABLED = "cardScanningEnabled"

    private var scanEnabled = false

    private var nfcEnabled = false

    internal var isInitialized = false

    internal lateinit var publicKey: String

    init {
        SdkLogger.debug("call Lyra() constructor")
    }

    /**
     * SDK public API's version.
     *
     * @return the SDK version
     */
    var sdkVersion = "SdkNotInitialized"
        private set

    /**
     * SDK mode.
     *
     * By default, SDK mode is set as [PROD_MODE].
     *
     * @see [DEV_MODE]
     * @see [PROD_MODE]
     */
    var sdkMode = PROD_MODE

    internal var engineHandler: EngineHandler? = null

    /**
     * Processes the payment by starting the [EngineHandler.process].
     *
     * @param fragmentManager intermediate [FragmentManager] for swapping fragments when
     *                        proceeding with the payment.
     * @param formToken payment form token
     *
     * @param lyraHandler receives the payment result
     */
    @Synchronized
    fun process(
        fragmentManager: FragmentManager,
        formToken: String,
        lyraHandler: LyraHandler,
        options: HashMap<String, Any> = HashMap()
    ) {
        fun onProcessEnded() {
            engineHandler = null
        }

        // The wrapper forwards every callback to lyraHandler, so the engine holds a separate
        // object from the caller's handler.
        val processLyraHandler = object : LyraHandler by lyraHandler {}
        // A new payment starts only when no engine exists or it is idle in NONE; otherwise the
        // call does nothing.
        if (engineHandler == null || engineHandler?.currentState == EngineHandler.CurrentState.NONE) {
            try {
                if (!isInitialized) {
                    throw LyraMobException(LyraMobException.ErrorType.INITIALIZATION_REQUIRED)
                }

                engineHandler = EngineHandler(fragmentManager, processLyraHandler)
                // This writes into the caller's map, and the initialize-time flags replace any
                // values passed here for these keys.
                options[OPTION_CARD_SCANNING_ENABLED] = scanEnabled
                options[OPTION_NFC_ENABLED] = nfcEnabled
                engineHandler!!.process(formToken, options)
            } catch (t: Throwable) {
                when (t) {
                    is LyraException -> {
                        // A missing initialization is thrown straight to the caller. Every other
                        // failure goes to onError, and non-Lyra throwables are wrapped as
                        // UNEXPECTED_ERROR.
                        if (t.errorCode == LyraMobException.ErrorType.INITIALIZATION_REQUIRED.errorCode) {
                            throw t
                        }
                        processLyraHandler.onError(t)
                    }
                    else -> {
                        processLyraHandler.onError(LyraMobException(LyraMobException.ErrorType.UNEXPECTED_ERROR, t))
                    }
                }
                // Clearing the engine after a failure lets the next process call start a new one.
                onProcessEnded()
            }
        }
    }

    /**
     * Aborts the current form token processing.
     *
     */
    fun cancelProcess() {
        engineHandler?.cancelPayment()
        engineHandler = null
    }

    @Throws(LyraMobException::class)
    fun initialize(context: Context, publicKey: String, options: HashMap<String, Any> = HashMap()) {
        // A non-String value here throws ClassCastException.
        sdkMode = (options[OPTION_MODE] as String?) ?: PROD_MODE
        ErrorTracker.init(publicKey, context, sdkMode)

        (options[OPTION_THEME_RES_ID] as Int?)?.let {
            EngineHandler.setThemeResId(checkAndGetTheme(context, it))
        }

        (options[OPTION_NFC_ENABLED] as Boolean?)?.let {
            // Without the NFC permission the option is ignored and nfcEnabled keeps its previous
            // value, false by default.
            if (SdkUtil.hasPermission(context, Manifest.permission.NFC)) {
                nfcEnabled = it
            }
        }

        (options[OPTION_CARD_SCANNING_ENABLED] as Boolean?)?.let {
            scanEnabled = it
        }

        SdkLogger.debug("call setPublicKey($publicKey)")
        // Theme, NFC and scanning settings are already applied, so a rejected key still leaves
        // them changed.
        EnvironmentValidator.validatePublicKey(publicKey)
        this.publicKey = publicKey
        SdkLogger.debug("Current publicKey value is $publicKey")
        SdkLogger.debug("Call BinRangeScheduler")

        val apiServerName = options[OPTION_API_SERVER_NAME] as String?
        FileDownloaderScheduler(context).checkAndUpdateBinRangeFile(apiServerName)

        if (!apiServerName.isNullOrBlank()) {
            ErrorTracker.addExtra("initializationApiServerName", apiServerName)
        }
        // The bin options file is fetched only for the WORLD platform.
        if (Domain.getPlatformUrlByAPIServerName(apiServerName) == Platform.WORLD) {
            FileDownloaderScheduler(context).checkAndUpdateBinOptionsFile()
        }

        sdkVersion = try {
            var version = "1.6.5"
            if (sdkMode == DEV_MODE) {
                version = "1.6.5_RC_null"
            }
            version
        } catch (e: Exception) {
            "CannotGetSdkVersion"
        }
        // This is set last, so a throw anywhere above leaves the SDK uninitialized and process
        // keeps throwing INITIALIZATION_REQUIRED.
        isInitialized = true
        SdkLogger.info("SDK is initialized")
    }

    @Throws(LyraMobException::class)
    fun initialize(context: Context, publicKey: String) {
        initialize(context, publicKey, HashMap())
    }

    /**
     * Checks the validity of theme provided by the dapps.
     *
     * @param themeResId the theme resource identifier
     * @return -1 if [themeResId] is null, the provided [themeResId] if it exists in resources,
     *         otherwise the identifier of the default "PaymentSdkTheme" style
     */
    private fun checkAndGetTheme(context: Context, themeResId: Int?): Int {
        // The only caller passes a non-null id, so -1 is never returned from there.
        if (themeResId == null) {
            return -1
        }
        return try {
            // The returned name is unused; the call only checks that the id exists and throws
            // NotFoundException if it doesn't.
            context.resources.getResourceName(themeResId)
            themeResId
        } catch (e: Resources.NotFoundException) {
            SdkLogger.warning("Provided theme is not found in resources")
            // getIdentifier returns 0 when no such style exists in the app package.
            context.resources.getIdentifier("PaymentSdkTheme", "style", context.packageName)
        }
    }

    val formTokenVersion: Int
    get() = 3
}
