/*
 * Creates UserRepository objects for Dagger from a UserApi provider and a preferences DataStore
 * provider. Both create overloads reach one constructor. get() resolves the api, then the data
 * store, and passes both to newInstance, so each call constructs a new repository.
 */
package pe.jaltavex.portales.features.login.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.UserApi;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserApi> apiProvider;

  /**
   * Kept as a provider, so the DataStore is obtained only when get() runs, not when the factory is
   * built.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public UserRepository_Factory(Provider<UserApi> apiProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(apiProvider.get(), dataStoreProvider.get());
  }

  public static UserRepository_Factory create(javax.inject.Provider<UserApi> apiProvider,
      javax.inject.Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UserRepository_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(dataStoreProvider));
  }

  public static UserRepository_Factory create(Provider<UserApi> apiProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UserRepository_Factory(apiProvider, dataStoreProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build a repository without Dagger
   * providers.
   */
  public static UserRepository newInstance(UserApi api, DataStore<Preferences> dataStore) {
    return new UserRepository(api, dataStore);
  }
}
