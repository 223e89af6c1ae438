/*
 * Hilt places every provider here in the singleton component. The graph runs from context and
 * storage, to the session, to one OkHttpClient, then to a Retrofit service for each API interface,
 * and finally to the repositories that wrap those services. The injector orders construction by
 * parameter type: the HTTP client needs SessionManager and SessionErrorManager, each API needs the
 * OkHttpClient, and each repository needs its API. Several APIs share a base URL constant but get
 * separate Retrofit instances. The providers without @Singleton (the auth contract, the no_ssl
 * client and the device id) run again on each injection.
 */
package pe.jaltavex.portales.di

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.HttpsURLConnection
import okhttp3.OkHttpClient
import pe.jaltavex.portales.R
import pe.jaltavex.portales.features.apparkilometros.data.ApparkilometrosRepository
import pe.jaltavex.portales.features.ctrlpass.data.CtrlPassRepository
import pe.jaltavex.portales.features.ctrlpassSubscriptor.data.CtrlPassSubscriptorRepository
import pe.jaltavex.portales.features.home.data.ProductoRepository
import pe.jaltavex.portales.features.home.data.TerminoRepository
import pe.jaltavex.portales.features.login.data.UserRepository
import pe.jaltavex.portales.features.login.ui.AuthResultContract
import pe.jaltavex.portales.features.myCars.data.MyCarsRepository
import pe.jaltavex.portales.features.operations.repository.OperationRepository
import pe.jaltavex.portales.features.registerUser.data.SignUpRepository
import pe.jaltavex.portales.features.reservas.data.ReservaRepository
import pe.jaltavex.portales.features.shared.web20.data.Web20Repository
import pe.jaltavex.portales.features.splash.data.VersionRepository
import pe.jaltavex.portales.features.stationsMaps.data.LocationRepository
import pe.jaltavex.portales.features.ticketless.data.TicketLessRepository
import pe.jaltavex.portales.managers.SelrinixManager
import pe.jaltavex.portales.managers.SessionErrorManager
import pe.jaltavex.portales.managers.SessionManager
import pe.jaltavex.portales.managers.StringResourceProvider
import pe.jaltavex.portales.managers.StringResourceProviderImplementation
import pe.jaltavex.portales.managers.location.DefaultLocationTracker
import pe.jaltavex.portales.managers.location.LocationTracker
import pe.jaltavex.portales.network.AbonadoApi
import pe.jaltavex.portales.network.ApparkilometrosApi
import pe.jaltavex.portales.network.BalanceApi
import pe.jaltavex.portales.network.CardApi
import pe.jaltavex.portales.network.CarsApi
import pe.jaltavex.portales.network.ControlPassApi
import pe.jaltavex.portales.network.EnUnaAbonadoApi
import pe.jaltavex.portales.network.EnUnaEventualApi
import pe.jaltavex.portales.network.HouseApi
import pe.jaltavex.portales.network.LocationApi
import pe.jaltavex.portales.network.OperationApi
import pe.jaltavex.portales.network.ProductoApi
import pe.jaltavex.portales.network.ProfileApi
import pe.jaltavex.portales.network.ReservasApi
import pe.jaltavex.portales.network.SoatApi
import pe.jaltavex.portales.network.TerminoApi
import pe.jaltavex.portales.network.TicketApi
import pe.jaltavex.portales.network.TicketLessApi
import pe.jaltavex.portales.network.UserApi
import pe.jaltavex.portales.network.VersionApi
import pe.jaltavex.portales.network.WalletApi
import pe.jaltavex.portales.network.Web20Api
import pe.jaltavex.portales.util.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's singletons: one OkHttpClient that sends the session token and reports an
 * expired session, a Retrofit client per API, the repositories, and the device services.
 * The system property "apparka.api.url", when set, replaces every API base URL (it points the app
 * at a local server).
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The property is read each time an API is built, so it must be set before the first API is
     * created. After that, each singleton service keeps the base URL it was built with. When the
     * property is unset, the constant passed in is used unchanged.
     */
    private fun baseUrl(url: String): String = System.getProperty("apparka.api.url") ?: url

    /**
     * The reified T means each provider only names its interface. The shared client is attached
     * here, so every API sends the bearer token and reacts to 401, and Gson converts bodies.
     * Retrofit rejects a base URL that is not a valid HTTP URL or does not end in a slash, and
     * that error appears when the API is first injected.
     */
    private inline fun <reified T> api(url: String, okHttpClient: OkHttpClient): T =
        Retrofit.Builder()
            .baseUrl(baseUrl(url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(T::class.java)

    /**
     * A single default Gson shared with SessionManager. The Retrofit converters do not use it,
     * because GsonConverterFactory.create() makes its own.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * DataStore allows only one active instance per file in a process, so this provider must stay
     * a singleton. The file user_preferences is created under the app's files directory.
     */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("user_preferences") }

    /**
     * Requests the email and basic profile on top of the default sign-in. SessionManager receives
     * this same client.
     */
    @Provides
    @Singleton
    fun getGoogleSignInClient(@ApplicationContext appContext: Context): GoogleSignInClient =
        GoogleSignIn.getClient(
            appContext,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().build()
        )

    /**
     * Unscoped, so each injection gets a new contract that wraps the single sign-in client.
     */
    @Provides
    fun getAuthResultContract(googleSignInClient: GoogleSignInClient): AuthResultContract =
        AuthResultContract(googleSignInClient)

    /**
     * Holds the stored token that the HTTP client's interceptor reads. It is built on the
     * application context, so it outlives every screen.
     */
    @Provides
    @Singleton
    fun provideSessionManager(
        @ApplicationContext appContext: Context,
        googleSignInClient: GoogleSignInClient,
        gson: Gson
    ): SessionManager = SessionManager(appContext, googleSignInClient, gson)

    /**
     * Sends "Authorization: Bearer <token>" while a session exists; an HTTP 401 answer raises the
     * session-expired dialog (SessionErrorManager and the logout broadcast LogoutReceiver listens to).
     */
    @Provides
    @Singleton
    fun provideHttpClient(
        @ApplicationContext appContext: Context,
        sessionManager: SessionManager,
        sessionErrorManager: SessionErrorManager
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val token = sessionManager.fetchAuthToken()
            // When the token is null or empty, the request goes out untouched. Otherwise header()
            // replaces any Authorization header already set: a token abc gives "Authorization:
            // Bearer abc".
            val request = if (token.isNullOrEmpty()) chain.request()
            else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            // The token is fetched again for each request, so a login or logout takes effect on
            // the next call without rebuilding the client. The response goes back to Retrofit
            // unchanged, whatever its code.
            chain.proceed(request).also {
                // Only 401 counts as an expired session; other error codes reach the repository as
                // ordinary responses. Every 401 response runs both steps, so several calls failing
                // at once fire them once each.
                if (it.code == 401) {
                    sessionErrorManager.showLogoutDialog()
                    // setPackage keeps the broadcast inside this app. It matches the action that
                    // LogoutReceiver registers its not-exported receiver for.
                    appContext.sendBroadcast(Intent(Constants.APPARKA_BROADCAST_LOGOUT).setPackage(appContext.packageName))
                }
            }
        }
        .build()

    /** The same client with the platform's default host-name verification. */
    @Provides
    @Named("no_ssl")
    fun provideHttpClientNoSSL(
        @ApplicationContext appContext: Context,
        sessionManager: SessionManager,
        sessionErrorManager: SessionErrorManager
    ): OkHttpClient = provideHttpClient(appContext, sessionManager, sessionErrorManager).newBuilder()
        .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        .build()

    /**
     * Returns the device's ANDROID_ID, or an empty string when the system gives null. Unscoped, so
     * it is read again on each injection.
     */
    @SuppressLint("HardwareIds")
    @Provides
    @Named(Constants.DEVICE_ID)
    fun provideDeviceId(@ApplicationContext context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Gives classes that have no Context access to string resources, through the application's
     * Resources.
     */
    @Provides
    @Singleton
    fun provideStringResourceProvider(@ApplicationContext appContext: Context): StringResourceProvider =
        StringResourceProviderImplementation(appContext.resources)

    @Provides
    @Singleton
    fun provideSelrinixManager(): SelrinixManager = SelrinixManager()

    /**
     * When this property names a class, reflection calls that class's static no-argument create()
     * and skips the Places set-up entirely. If the class or the method is missing, injection
     * throws.
     */
    @Provides
    @Singleton
    fun getPlacesClient(@ApplicationContext appContext: Context): PlacesClient {
        // The setting "apparka.places.client" names a stand-in for Google's Places server (its create() gives the client).
        System.getProperty("apparka.places.client")?.let { return Class.forName(it).getMethod("create").invoke(null) as PlacesClient }
        // Initialises Places only once per process, using the key from resources. The
        // isInitialized check skips the call when Places is already set up.
        if (!Places.isInitialized()) Places.initializeWithNewPlacesApiEnabled(appContext, appContext.getString(R.string.google_api_key))
        // Singleton scope gives one Places client for the lifetime of the app.
        return Places.createClient(appContext)
    }

    /**
     * Takes the Application rather than an Activity, so the singleton tracker never holds a
     * screen.
     */
    @Provides
    @Singleton
    fun providesLocationTracker(application: Application): LocationTracker = DefaultLocationTracker(application)

    /**
     * UserApi and ProfileApi share the user base URL, but each is a separate Retrofit instance.
     * Both use the same OkHttpClient, so they share its interceptor and connection pool.
     */
    @Provides @Singleton
    fun provideUserApi(okHttpClient: OkHttpClient): UserApi = api(Constants.APIS_URL_USER, okHttpClient)

    @Provides @Singleton
    fun provideProfileApi(okHttpClient: OkHttpClient): ProfileApi = api(Constants.APIS_URL_USER, okHttpClient)

    @Provides @Singleton
    fun provideVersionApi(okHttpClient: OkHttpClient): VersionApi = api(Constants.APIS_URL_VERSION, okHttpClient)

    @Provides @Singleton
    fun provideTicketApi(okHttpClient: OkHttpClient): TicketApi = api(Constants.APIS_URL_TICKET, okHttpClient)

    /**
     * TicketLessApi reuses the ticket base URL.
     */
    @Provides @Singleton
    fun provideTicketLessApi(okHttpClient: OkHttpClient): TicketLessApi = api(Constants.APIS_URL_TICKET, okHttpClient)

    @Provides @Singleton
    fun provideProductosApi(okHttpClient: OkHttpClient): ProductoApi = api(Constants.APIS_URL_PRODUCTOS, okHttpClient)

    /**
     * The terms endpoints, like the Apparkilometros ones below, use the products base URL.
     */
    @Provides @Singleton
    fun provideTerminoApi(okHttpClient: OkHttpClient): TerminoApi = api(Constants.APIS_URL_PRODUCTOS, okHttpClient)

    @Provides @Singleton
    fun provideApparkilometrosApi(okHttpClient: OkHttpClient): ApparkilometrosApi = api(Constants.APIS_URL_PRODUCTOS, okHttpClient)

    @Provides @Singleton
    fun provideCarsApi(okHttpClient: OkHttpClient): CarsApi = api(Constants.APIS_URL_CARS, okHttpClient)

    /**
     * SoatApi uses the cars base URL, and so does EnUnaEventualApi further down.
     */
    @Provides @Singleton
    fun provideSoatApi(okHttpClient: OkHttpClient): SoatApi = api(Constants.APIS_URL_CARS, okHttpClient)

    @Provides @Singleton
    fun provideWalletApi(okHttpClient: OkHttpClient): WalletApi = api(Constants.APIS_URL_APPARKA_WALLET, okHttpClient)

    /**
     * BalanceApi and CardApi share the wallet base URL with WalletApi.
     */
    @Provides @Singleton
    fun provideBalanceApi(okHttpClient: OkHttpClient): BalanceApi = api(Constants.APIS_URL_APPARKA_WALLET, okHttpClient)

    @Provides @Singleton
    fun provideCardApi(okHttpClient: OkHttpClient): CardApi = api(Constants.APIS_URL_APPARKA_WALLET, okHttpClient)

    @Provides @Singleton
    fun provideReservasApi(okHttpClient: OkHttpClient): ReservasApi = api(Constants.APIS_URL_RESERVAS, okHttpClient)

    /**
     * Supplies AbonadoApi. Hilt matches on the return type, so the method name has no effect on
     * injection.
     */
    @Provides @Singleton
    fun provideContratoApi(okHttpClient: OkHttpClient): AbonadoApi = api(Constants.APIS_URL_ABONADOS, okHttpClient)

    @Provides @Singleton
    fun provideEnUnaAbonadoApi(okHttpClient: OkHttpClient): EnUnaAbonadoApi = api(Constants.APIS_URL_ABONADOS, okHttpClient)

    /**
     * EnUnaEventualApi uses the cars base URL, not the abonados one that EnUnaAbonadoApi uses.
     */
    @Provides @Singleton
    fun provideEnUnaEventualApi(okHttpClient: OkHttpClient): EnUnaEventualApi = api(Constants.APIS_URL_CARS, okHttpClient)

    @Provides @Singleton
    fun provideControlPassApi(okHttpClient: OkHttpClient): ControlPassApi = api(Constants.APIS_URL_ABONADOS, okHttpClient)

    /**
     * HouseApi and LocationApi use the general APIS_URL.
     */
    @Provides @Singleton
    fun provideHouseApi(okHttpClient: OkHttpClient): HouseApi = api(Constants.APIS_URL, okHttpClient)

    @Provides @Singleton
    fun provideLocationApi(okHttpClient: OkHttpClient): LocationApi = api(Constants.APIS_URL, okHttpClient)

    @Provides @Singleton
    fun provideOperationApi(okHttpClient: OkHttpClient): OperationApi = api(Constants.APIS_URL_OPERATION, okHttpClient)

    @Provides @Singleton
    fun provideWeb20Api(okHttpClient: OkHttpClient): Web20Api = api(Constants.APIS_URL_WEB20, okHttpClient)

    /**
     * This is the only repository that also receives the DataStore.
     */
    @Provides @Singleton
    fun provideUserRepository(api: UserApi, dataStore: DataStore<Preferences>): UserRepository = UserRepository(api, dataStore)

    /**
     * Despite its name, this provider supplies SignUpRepository, built on UserApi rather than
     * ProfileApi.
     */
    @Provides @Singleton
    fun provideProfileRepository(api: UserApi): SignUpRepository = SignUpRepository(api)

    @Provides @Singleton
    fun provideVersionRepository(api: VersionApi): VersionRepository = VersionRepository(api)

    @Provides @Singleton
    fun provideApparkilometrosRepository(api: ApparkilometrosApi): ApparkilometrosRepository = ApparkilometrosRepository(api)

    /**
     * CtrlPassRepository is built on HouseApi, while the subscriber repository below uses
     * ControlPassApi.
     */
    @Provides @Singleton
    fun provideCtrlPassRepository(api: HouseApi): CtrlPassRepository = CtrlPassRepository(api)

    @Provides @Singleton
    fun provideCtrlPassSubscriptorRepository(api: ControlPassApi): CtrlPassSubscriptorRepository = CtrlPassSubscriptorRepository(api)

    @Provides @Singleton
    fun provideLocationRepository(api: LocationApi): LocationRepository = LocationRepository(api)

    @Provides @Singleton
    fun provideMyCarsRepository(api: CarsApi): MyCarsRepository = MyCarsRepository(api)

    @Provides @Singleton
    fun provideOperationRepository(api: OperationApi): OperationRepository = OperationRepository(api)

    @Provides @Singleton
    fun provideProductoRepository(api: ProductoApi): ProductoRepository = ProductoRepository(api)

    @Provides @Singleton
    fun provideReservaRepository(api: ReservasApi): ReservaRepository = ReservaRepository(api)

    @Provides @Singleton
    fun provideTerminoRepository(api: TerminoApi): TerminoRepository = TerminoRepository(api)

    /**
     * Like every repository here, it is scoped to the singleton component, so one object lasts for
     * the whole app process.
     */
    @Provides @Singleton
    fun provideTickeLessRepository(api: TicketLessApi): TicketLessRepository = TicketLessRepository(api)

    @Provides @Singleton
    fun provideWeb20Repository(api: Web20Api): Web20Repository = Web20Repository(api)
}
