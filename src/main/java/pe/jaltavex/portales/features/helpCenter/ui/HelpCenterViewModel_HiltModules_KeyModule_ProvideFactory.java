/*
 * Factory returning HelpCenterViewModel's KeyModule marker, which is always true and is boxed as
 * Boolean by get.
 */
package pe.jaltavex.portales.features.helpCenter.ui;

import dagger.internal.Factory;

public final class HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HelpCenterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create first reads INSTANCE, so the single shared factory is built lazily and
   * then reused.
   */
  private static final class InstanceHolder {
    static final HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
