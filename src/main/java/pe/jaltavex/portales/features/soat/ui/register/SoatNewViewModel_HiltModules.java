/*
 * Registers SoatNewViewModel with Hilt through two Dagger modules, each adding one map entry keyed
 * lazily by the view-model class.
 */
package pe.jaltavex.portales.features.soat.ui.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SoatNewViewModel_HiltModules {
  private SoatNewViewModel_HiltModules() {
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
    @LazyClassKey(SoatNewViewModel.class)
    public abstract ViewModel binds(SoatNewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SoatNewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
