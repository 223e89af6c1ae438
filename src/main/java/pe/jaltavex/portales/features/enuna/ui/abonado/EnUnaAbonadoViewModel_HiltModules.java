/*
 * Enters EnUnaAbonadoViewModel into two Dagger map bindings keyed lazily by its class. KeyModule
 * adds a fixed true entry, and BindsModule adds the view model under the ViewModel type. The outer
 * class only groups the modules and cannot be instantiated.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnUnaAbonadoViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnUnaAbonadoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnUnaAbonadoViewModel.class)
    public abstract ViewModel binds(EnUnaAbonadoViewModel vm);
  }

  private EnUnaAbonadoViewModel_HiltModules() {
  }
}
