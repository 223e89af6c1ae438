/*
 * Supplies the KeyModule flag for ApparkaSplashViewModel through a single shared factory. Create
 * returns one lazily built instance, and get delegates through provide to KeyModule.provide,
 * boxing its true result.
 */
package pe.jaltavex.portales.features.splash.ui;

import dagger.internal.Factory;

public final class ApparkaSplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApparkaSplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApparkaSplashViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * By JVM class-initialization rules, this holder creates INSTANCE only when create first reads
   * it.
   */
  private static final class InstanceHolder {
    private static final ApparkaSplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApparkaSplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
