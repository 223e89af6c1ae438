/*
 * Supplies the KeyModule flag for StationsMapsViewModel through a single shared factory. Create
 * returns one lazily built instance, and get delegates through provide to KeyModule.provide,
 * boxing its true result.
 */
package pe.jaltavex.portales.features.stationsMaps.ui;

import dagger.internal.Factory;

public final class StationsMapsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StationsMapsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StationsMapsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * By JVM class-initialization rules, this holder creates INSTANCE only when create first reads
   * it.
   */
  private static final class InstanceHolder {
    private static final StationsMapsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationsMapsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
