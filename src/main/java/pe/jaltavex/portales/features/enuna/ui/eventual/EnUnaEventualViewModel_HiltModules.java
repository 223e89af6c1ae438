/*
 * Places EnUnaEventualViewModel in two maps keyed lazily by its class. KeyModule adds a constant
 * true entry, and BindsModule adds the view model itself upcast to ViewModel. Neither module nor
 * the holder class can be instantiated.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnUnaEventualViewModel_HiltModules {
  private EnUnaEventualViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnUnaEventualViewModel.class)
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
    @LazyClassKey(EnUnaEventualViewModel.class)
    public abstract ViewModel binds(EnUnaEventualViewModel vm);
  }
}
