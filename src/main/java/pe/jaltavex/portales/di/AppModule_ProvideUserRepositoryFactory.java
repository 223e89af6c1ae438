/*
 * Supplies a UserRepository that needs two inputs, a UserApi and a Preferences DataStore. get()
 * resolves both from their providers and passes them to AppModule.INSTANCE.provideUserRepository,
 * whose result must not be null.
 */
package pe.jaltavex.portales.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.login.data.UserRepository;
import pe.jaltavex.portales.network.UserApi;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  /**
   * Source of the API dependency; it is resolved before the DataStore on each get().
   */
  private final Provider<UserApi> apiProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppModule_ProvideUserRepositoryFactory(Provider<UserApi> apiProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserRepository get() {
    // Java evaluates arguments left to right, so the API provider is called before the DataStore
    // provider. Nothing is cached, so both are asked again on every call.
    return provideUserRepository(apiProvider.get(), dataStoreProvider.get());
  }

  public static AppModule_ProvideUserRepositoryFactory create(
      javax.inject.Provider<UserApi> apiProvider,
      javax.inject.Provider<DataStore<Preferences>> dataStoreProvider) {
    // Each javax.inject provider is wrapped separately. The argument order must stay API first,
    // then DataStore, to match the constructor.
    return new AppModule_ProvideUserRepositoryFactory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(dataStoreProvider));
  }

  public static AppModule_ProvideUserRepositoryFactory create(Provider<UserApi> apiProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_ProvideUserRepositoryFactory(apiProvider, dataStoreProvider);
  }

  public static UserRepository provideUserRepository(UserApi api,
      DataStore<Preferences> dataStore) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserRepository(api, dataStore));
  }
}
