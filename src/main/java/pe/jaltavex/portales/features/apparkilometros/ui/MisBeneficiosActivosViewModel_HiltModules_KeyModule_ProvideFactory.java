/*
 * Supplies KeyModule's Boolean map value through one shared factory object. Both get and the
 * static provide delegate to KeyModule.provide, which always returns true.
 */
package pe.jaltavex.portales.features.apparkilometros.ui;

import dagger.internal.Factory;

public final class MisBeneficiosActivosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MisBeneficiosActivosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MisBeneficiosActivosViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE only when this holder is first accessed, which happens inside create.
   */
  private static final class InstanceHolder {
    static final MisBeneficiosActivosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MisBeneficiosActivosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
