/*
 * Registers ReservaViewModel in two Dagger maps under a lazy class key. BindsModule puts the
 * instance, typed as ViewModel, into a map of ViewModels. KeyModule puts true into a map of
 * booleans under the same key, marking the class as present.
 */
package pe.jaltavex.portales.features.reservas.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReservaViewModel_HiltModules {
  private ReservaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReservaViewModel.class)
    public abstract ViewModel binds(ReservaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReservaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
