/*
 * Registers ForgetViewModel under its class in two lazily keyed map multibindings: a true marker
 * from KeyModule and, from BindsModule, the instance bound as ViewModel. Private constructors keep
 * all three classes uninstantiable.
 */
package pe.jaltavex.portales.features.forgetPassword.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForgetViewModel_HiltModules {
  private ForgetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForgetViewModel.class)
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
    @LazyClassKey(ForgetViewModel.class)
    public abstract ViewModel binds(ForgetViewModel vm);
  }
}
