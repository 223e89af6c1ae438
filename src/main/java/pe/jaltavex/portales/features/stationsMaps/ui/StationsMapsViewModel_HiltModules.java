/*
 * Registers StationsMapsViewModel in two Dagger maps, each keyed lazily by that class. BindsModule
 * binds the view model as a ViewModel entry, and KeyModule adds a true flag under the same key.
 */
package pe.jaltavex.portales.features.stationsMaps.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StationsMapsViewModel_HiltModules {
  /**
   * The private constructor stops this holder from being instantiated, since it only nests the two
   * modules.
   */
  private StationsMapsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StationsMapsViewModel.class)
    public abstract ViewModel binds(StationsMapsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StationsMapsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
