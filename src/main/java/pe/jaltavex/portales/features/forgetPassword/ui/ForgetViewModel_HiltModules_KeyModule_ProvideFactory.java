/*
 * Provides KeyModule's marker for ForgetViewModel, which is always true. create returns one shared
 * instance, built when InstanceHolder is first loaded.
 */
package pe.jaltavex.portales.features.forgetPassword.ui;

import dagger.internal.Factory;

public final class ForgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive so it fits Factory<Boolean>.
    return provide();
  }

  public static ForgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForgetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ForgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
