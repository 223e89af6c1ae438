/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, and every create() call returns one
 * shared, lazily created instance.
 */
package pe.jaltavex.portales.features.invoce.ui;

import dagger.internal.Factory;

public final class InvoceDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoceDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoceDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE on first access to this class, so no explicit
   * locking is needed.
   */
  private static final class InstanceHolder {
    static final InvoceDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoceDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
