/*
 * Supplies an OkHttpClient for injection by taking a Context from the held provider and handing it
 * to AppModule.INSTANCE.provideOkHttpClient; this class keeps no result, so every get calls the
 * module method again.
 */
package com.selrinix.selrinix_pw_sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideOkHttpClientFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(appContextProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      javax.inject.Provider<Context> appContextProvider) {
    // Wraps the javax.inject provider so the class stores only Dagger's Provider type.
    return new AppModule_ProvideOkHttpClientFactory(Providers.asDaggerProvider(appContextProvider));
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideOkHttpClientFactory(appContextProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context appContext) {
    // A null result from the module throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(appContext));
  }
}
