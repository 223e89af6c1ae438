/*
 * Contributes CtrlPassViewModel to two maps under a lazy class key. BindsModule binds the view
 * model itself as a ViewModel entry, while KeyModule adds a true entry under the same key.
 */
package pe.jaltavex.portales.features.ctrlpass.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CtrlPassViewModel_HiltModules {
  private CtrlPassViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CtrlPassViewModel.class)
    public abstract ViewModel binds(CtrlPassViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CtrlPassViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
