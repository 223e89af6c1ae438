/*
 * Registers SoatMenuViewModel in two Dagger maps under a lazy class key. BindsModule puts the
 * instance, typed as ViewModel, into a map of ViewModels. KeyModule puts true into a map of
 * booleans under the same key, marking the class as present.
 */
package pe.jaltavex.portales.features.soat.ui.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SoatMenuViewModel_HiltModules {
  private SoatMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SoatMenuViewModel.class)
    public abstract ViewModel binds(SoatMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SoatMenuViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
