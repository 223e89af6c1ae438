/*
 * Enters CtrlPassSubscriptorViewModel into two Dagger map bindings keyed lazily by its class.
 * KeyModule adds a fixed true entry, and BindsModule adds the view model itself under the
 * ViewModel type. The outer class only groups the two modules and cannot be instantiated.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CtrlPassSubscriptorViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CtrlPassSubscriptorViewModel.class)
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
    @LazyClassKey(CtrlPassSubscriptorViewModel.class)
    public abstract ViewModel binds(CtrlPassSubscriptorViewModel vm);
  }

  private CtrlPassSubscriptorViewModel_HiltModules() {
  }
}
