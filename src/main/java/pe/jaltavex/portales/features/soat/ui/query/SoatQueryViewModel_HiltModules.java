/*
 * Registers SoatQueryViewModel with Hilt through two Dagger modules, each adding one map entry
 * keyed lazily by the view-model class.
 */
package pe.jaltavex.portales.features.soat.ui.query;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SoatQueryViewModel_HiltModules {
  private SoatQueryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel in the multibound map, while KeyModule
     * records the same class key with the value true.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SoatQueryViewModel.class)
    public abstract ViewModel binds(SoatQueryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SoatQueryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
