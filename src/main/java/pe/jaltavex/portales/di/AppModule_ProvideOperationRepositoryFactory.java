/*
 * Provides an OperationRepository by fetching an OperationApi from its provider on each get call
 * and passing it via the static provideOperationRepository to the AppModule method of that name.
 * The static method can also be called directly with an OperationApi already at hand, bypassing
 * the provider.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.operations.repository.OperationRepository;
import pe.jaltavex.portales.network.OperationApi;

public final class AppModule_ProvideOperationRepositoryFactory implements Factory<OperationRepository> {
  private final Provider<OperationApi> apiProvider;

  public AppModule_ProvideOperationRepositoryFactory(Provider<OperationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OperationRepository get() {
    return provideOperationRepository(apiProvider.get());
  }

  public static AppModule_ProvideOperationRepositoryFactory create(
      javax.inject.Provider<OperationApi> apiProvider) {
    return new AppModule_ProvideOperationRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideOperationRepositoryFactory create(
      Provider<OperationApi> apiProvider) {
    return new AppModule_ProvideOperationRepositoryFactory(apiProvider);
  }

  public static OperationRepository provideOperationRepository(OperationApi api) {
    // A null repository from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOperationRepository(api));
  }
}
