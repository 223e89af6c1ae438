/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean through one shared instance,
 * which the holder class creates the first time create() is called; get() boxes the value that
 * provide() forwards.
 */
package pe.jaltavex.portales.features.movimientos.ui;

import dagger.internal.Factory;

public final class MovementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MovementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MovementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MovementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
