package com.selrinix.selrinix_pw_sdk.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.selrinix.selrinix_pw_sdk.di.remote.WebService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * Binding name for the IO dispatcher; reference this constant, not the literal.
 */
internal const val IO_DISPATCHER = "io_dispatcher"

/**
 * Providers of the SDK's own network stack, separate from the host app's client. The generated
 * AppModule_*Factory classes call these members through AppModule.INSTANCE.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Every WebService call passes its full URL with @Url; Retrofit still needs a base URL.
     */
    private const val BASE_URL = "https://checkout.paygate.example/"

    private const val TIMEOUT_SECONDS = 60L

    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext appContext: Context): OkHttpClient {
        // Headers only, and only in a debuggable host app: the bodies carry card data.
        val debuggable = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = if (debuggable) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.NONE
            })
            .build()
    }

    @Provides
    @Singleton
    fun provideApiClient(okHttpClient: OkHttpClient): WebService {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WebService::class.java)
    }

    @Provides
    @Singleton
    @Named(IO_DISPATCHER)
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
