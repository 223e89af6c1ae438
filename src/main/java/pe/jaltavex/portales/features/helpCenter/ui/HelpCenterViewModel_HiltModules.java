/*
 * Adds HelpCenterViewModel to two class-keyed lazy map bindings. KeyModule contributes a constant
 * true, and BindsModule contributes the view model as a ViewModel. Every class here has only a
 * private constructor, so none can be instantiated.
 */
package pe.jaltavex.portales.features.helpCenter.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HelpCenterViewModel_HiltModules {
  private HelpCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HelpCenterViewModel.class)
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
    @LazyClassKey(HelpCenterViewModel.class)
    public abstract ViewModel binds(HelpCenterViewModel vm);
  }
}
