/*
 * Contributes MyCarsViewModel to two Dagger map multibindings under a lazily loaded class key.
 * BindsModule maps that key to the view model as a ViewModel, and KeyModule maps the same key to
 * true.
 */
package pe.jaltavex.portales.features.myCars.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyCarsViewModel_HiltModules {
  private MyCarsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyCarsViewModel.class)
    public abstract ViewModel binds(MyCarsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyCarsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
