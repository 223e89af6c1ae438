/*
 * Supplies a Web20Api built from an OkHttpClient. get() resolves the client and delegates to
 * AppModule.INSTANCE.provideWeb20Api, refusing a null result.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.Web20Api;

public final class AppModule_ProvideWeb20ApiFactory implements Factory<Web20Api> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideWeb20ApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Web20Api get() {
    // Nothing is held between calls, so each get() re-reads the client provider and calls the
    // module method again.
    return provideWeb20Api(okHttpClientProvider.get());
  }

  public static AppModule_ProvideWeb20ApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Adapts the javax.inject provider to Dagger's internal Provider type.
    return new AppModule_ProvideWeb20ApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideWeb20ApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideWeb20ApiFactory(okHttpClientProvider);
  }

  public static Web20Api provideWeb20Api(OkHttpClient okHttpClient) {
    // A null from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeb20Api(okHttpClient));
  }
}
