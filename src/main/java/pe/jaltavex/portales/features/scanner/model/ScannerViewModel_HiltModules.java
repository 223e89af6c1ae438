/*
 * Registers ScannerViewModel in two Dagger maps under a lazy class key. BindsModule puts the
 * instance, typed as ViewModel, into a map of ViewModels. KeyModule puts true into a map of
 * booleans under the same key, marking the class as present.
 */
package pe.jaltavex.portales.features.scanner.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScannerViewModel_HiltModules {
  private ScannerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScannerViewModel.class)
    public abstract ViewModel binds(ScannerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScannerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
