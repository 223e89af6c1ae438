/*
 * Supplies SignUpRepository objects to Dagger. The factory keeps a provider of UserApi, and each
 * get call takes an api from it and hands it to newInstance, which calls the repository
 * constructor.
 */
package pe.jaltavex.portales.features.registerUser.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.UserApi;

public final class SignUpRepository_Factory implements Factory<SignUpRepository> {
  private final Provider<UserApi> apiProvider;

  public SignUpRepository_Factory(Provider<UserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SignUpRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so both overloads fill the same
   * field type.
   */
  public static SignUpRepository_Factory create(javax.inject.Provider<UserApi> apiProvider) {
    return new SignUpRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static SignUpRepository_Factory create(Provider<UserApi> apiProvider) {
    return new SignUpRepository_Factory(apiProvider);
  }

  public static SignUpRepository newInstance(UserApi api) {
    return new SignUpRepository(api);
  }
}
