/*
 * Dagger factory that builds a ModuleRepository around one ModuleRemote: get pulls a remote from
 * the held provider on each call and passes it to newInstance, so every get yields a new
 * repository. The two create overloads accept either provider type, adapting the javax one to a
 * Dagger provider first.
 */
package com.selrinix.selrinix_pw_sdk.data.repository;

import com.selrinix.selrinix_pw_sdk.di.remote.ModuleRemote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ModuleRepository_Factory implements Factory<ModuleRepository> {
  private final Provider<ModuleRemote> remoteProvider;

  public ModuleRepository_Factory(Provider<ModuleRemote> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ModuleRepository get() {
    return newInstance(remoteProvider.get());
  }

  public static ModuleRepository_Factory create(javax.inject.Provider<ModuleRemote> remoteProvider) {
    return new ModuleRepository_Factory(Providers.asDaggerProvider(remoteProvider));
  }

  public static ModuleRepository_Factory create(Provider<ModuleRemote> remoteProvider) {
    return new ModuleRepository_Factory(remoteProvider);
  }

  public static ModuleRepository newInstance(ModuleRemote remote) {
    return new ModuleRepository(remote);
  }
}
