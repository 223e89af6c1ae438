/*
 * Declares two Dagger modules keyed lazily by DetalleBeneficioViewModel.class. BindsModule
 * contributes the view model, typed as an androidx ViewModel, to a map of view models. KeyModule
 * contributes true under the same class key to a Boolean map.
 */
package pe.jaltavex.portales.features.apparkilometros.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetalleBeneficioViewModel_HiltModules {
  private DetalleBeneficioViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DetalleBeneficioViewModel.class)
    public abstract ViewModel binds(DetalleBeneficioViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DetalleBeneficioViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
