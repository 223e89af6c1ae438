/*
 * Supplies KeyModule's true marker for HelpQuestionViewModel; provide forwards to
 * KeyModule.provide, and get boxes the result.
 */
package pe.jaltavex.portales.features.helpCenter.ui;

import dagger.internal.Factory;

public final class HelpQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HelpQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, created when this call first initialises InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HelpQuestionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HelpQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
