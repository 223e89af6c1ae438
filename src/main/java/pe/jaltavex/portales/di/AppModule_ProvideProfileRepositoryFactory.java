/*
 * Produces a SignUpRepository from a UserApi: get takes the API from its provider and passes it
 * through the static provideProfileRepository to AppModule's provideProfileRepository. The result
 * is null-checked and not cached, so each get call reaches the module again.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.registerUser.data.SignUpRepository;
import pe.jaltavex.portales.network.UserApi;

public final class AppModule_ProvideProfileRepositoryFactory implements Factory<SignUpRepository> {
  /**
   * Resolved only inside get, never at construction.
   */
  private final Provider<UserApi> apiProvider;

  public AppModule_ProvideProfileRepositoryFactory(Provider<UserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SignUpRepository get() {
    return provideProfileRepository(apiProvider.get());
  }

  public static AppModule_ProvideProfileRepositoryFactory create(
      javax.inject.Provider<UserApi> apiProvider) {
    return new AppModule_ProvideProfileRepositoryFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static AppModule_ProvideProfileRepositoryFactory create(
      Provider<UserApi> apiProvider) {
    return new AppModule_ProvideProfileRepositoryFactory(apiProvider);
  }

  public static SignUpRepository provideProfileRepository(UserApi api) {
    // A null result from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProfileRepository(api));
  }
}
