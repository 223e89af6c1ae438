/*
 * Declares two Dagger modules keyed lazily by MisBeneficiosActivosViewModel.class. BindsModule
 * puts the view model, typed as an androidx ViewModel, into the view model map. KeyModule puts the
 * value true under the same class key into a separate Boolean map.
 */
package pe.jaltavex.portales.features.apparkilometros.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MisBeneficiosActivosViewModel_HiltModules {
  private MisBeneficiosActivosViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MisBeneficiosActivosViewModel.class)
    public abstract ViewModel binds(MisBeneficiosActivosViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MisBeneficiosActivosViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
