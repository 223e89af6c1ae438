package com.selrinix.selrinix_pw_sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the IO dispatcher that AppModule provides. It takes no dependencies, so one shared
 * factory instance serves every caller.
 */
public final class AppModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static AppModule_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from AppModule.provideIODispatcher is rejected here with a NullPointerException.
   */
  public static CoroutineDispatcher provideIODispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIODispatcher());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideIODispatcherFactory INSTANCE = new AppModule_ProvideIODispatcherFactory();
  }
}
