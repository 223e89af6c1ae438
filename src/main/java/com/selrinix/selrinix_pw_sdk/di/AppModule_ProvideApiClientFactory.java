/*
 * Supplies the WebService for injection: get pulls an OkHttpClient from the held provider and
 * passes it to AppModule.INSTANCE.provideApiClient, so a client must be obtainable before any
 * service is built.
 */
package com.selrinix.selrinix_pw_sdk.di;

import com.selrinix.selrinix_pw_sdk.di.remote.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideApiClientFactory implements Factory<WebService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideApiClientFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WebService get() {
    return provideApiClient(okHttpClientProvider.get());
  }

  public static AppModule_ProvideApiClientFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type so both overloads build the same
    // kind of factory.
    return new AppModule_ProvideApiClientFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideApiClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideApiClientFactory(okHttpClientProvider);
  }

  public static WebService provideApiClient(OkHttpClient okHttpClient) {
    // Throws instead of returning when the module method yields null, so callers never receive a
    // null WebService.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiClient(okHttpClient));
  }
}
