/*
 * Wraps KeyModule's constant true in a Dagger Factory of Boolean; create() always returns the
 * single instance that the holder class builds on first use, and get() boxes the forwarded value.
 */
package pe.jaltavex.portales.features.myCars.ui;

import dagger.internal.Factory;

public final class MyCarsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyCarsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyCarsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyCarsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCarsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
