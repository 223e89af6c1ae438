/*
 * Creates a fresh ForgetRepository on each get from whatever UserApi its single provider returns
 * at that moment. Both create overloads end in the same constructor, the javax.inject one first
 * adapting its provider. newInstance builds directly from an already resolved UserApi.
 */
package pe.jaltavex.portales.features.forgetPassword.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.UserApi;

public final class ForgetRepository_Factory implements Factory<ForgetRepository> {
  private final Provider<UserApi> apiProvider;

  public ForgetRepository_Factory(Provider<UserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ForgetRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ForgetRepository_Factory create(javax.inject.Provider<UserApi> apiProvider) {
    return new ForgetRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static ForgetRepository_Factory create(Provider<UserApi> apiProvider) {
    return new ForgetRepository_Factory(apiProvider);
  }

  public static ForgetRepository newInstance(UserApi api) {
    return new ForgetRepository(api);
  }
}
