/*
 * Supplies a TicketLessRepository backed by a TicketLessApi. get() resolves the API from its
 * provider and forwards it to AppModule.INSTANCE.provideTickeLessRepository, which is checked for
 * null before it is returned.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.ticketless.data.TicketLessRepository;
import pe.jaltavex.portales.network.TicketLessApi;

public final class AppModule_ProvideTickeLessRepositoryFactory implements Factory<TicketLessRepository> {
  private final Provider<TicketLessApi> apiProvider;

  public AppModule_ProvideTickeLessRepositoryFactory(Provider<TicketLessApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TicketLessRepository get() {
    // The factory stores only the provider, not a result. Repeated calls therefore re-run the API
    // provider and the module method each time.
    return provideTickeLessRepository(apiProvider.get());
  }

  public static AppModule_ProvideTickeLessRepositoryFactory create(
      javax.inject.Provider<TicketLessApi> apiProvider) {
    // Wraps the javax.inject provider so this overload reuses the same constructor.
    return new AppModule_ProvideTickeLessRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideTickeLessRepositoryFactory create(
      Provider<TicketLessApi> apiProvider) {
    return new AppModule_ProvideTickeLessRepositoryFactory(apiProvider);
  }

  public static TicketLessRepository provideTickeLessRepository(TicketLessApi api) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTickeLessRepository(api));
  }
}
