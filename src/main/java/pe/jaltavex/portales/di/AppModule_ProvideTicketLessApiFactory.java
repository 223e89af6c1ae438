/*
 * Supplies a TicketLessApi created from an OkHttpClient. get() resolves the client from its
 * provider and delegates construction to AppModule.INSTANCE.provideTicketLessApi, with a null
 * check on the result.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.TicketLessApi;

public final class AppModule_ProvideTicketLessApiFactory implements Factory<TicketLessApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideTicketLessApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TicketLessApi get() {
    // This factory holds no instance of its own. Every get() asks the client provider again and
    // invokes the module method again.
    return provideTicketLessApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideTicketLessApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Converts the javax.inject provider into Dagger's internal Provider type.
    return new AppModule_ProvideTicketLessApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideTicketLessApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideTicketLessApiFactory(okHttpClientProvider);
  }

  public static TicketLessApi provideTicketLessApi(OkHttpClient okHttpClient) {
    // A null from the module surfaces as NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTicketLessApi(okHttpClient));
  }
}
