/*
 * Builds a ModuleRemote around a WebService: get asks the stored provider for a service and passes
 * it to newInstance, which calls the constructor directly.
 */
package com.selrinix.selrinix_pw_sdk.di.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ModuleRemote_Factory implements Factory<ModuleRemote> {
  private final Provider<WebService> webServiceProvider;

  public ModuleRemote_Factory(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ModuleRemote get() {
    return newInstance(webServiceProvider.get());
  }

  public static ModuleRemote_Factory create(javax.inject.Provider<WebService> webServiceProvider) {
    // Both create overloads end in the same constructor; this one first converts a javax.inject
    // provider.
    return new ModuleRemote_Factory(Providers.asDaggerProvider(webServiceProvider));
  }

  public static ModuleRemote_Factory create(Provider<WebService> webServiceProvider) {
    return new ModuleRemote_Factory(webServiceProvider);
  }

  /**
   * Builds a ModuleRemote from a WebService that is already at hand, with no provider involved.
   */
  public static ModuleRemote newInstance(WebService webService) {
    return new ModuleRemote(webService);
  }
}
