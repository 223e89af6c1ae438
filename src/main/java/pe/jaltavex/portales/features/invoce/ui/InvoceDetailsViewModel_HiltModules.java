/*
 * Places InvoceDetailsViewModel into two Dagger map multibindings under a lazy class key.
 * KeyModule adds a constant true entry, and BindsModule adds the view model itself, typed as
 * ViewModel.
 */
package pe.jaltavex.portales.features.invoce.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoceDetailsViewModel_HiltModules {
  private InvoceDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static with no parameters, so it can be called directly, as
     * InvoceDetailsViewModel_HiltModules_KeyModule_ProvideFactory does.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InvoceDetailsViewModel.class)
    @SuppressWarnings("LazyClassKeyProvider")
    public static boolean provide() {

      /** Returns a boolean which will be used as the dependent multibinding map key for InvoceDetailsViewModel */
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoceDetailsViewModel.class)
    public abstract ViewModel binds(InvoceDetailsViewModel viewModel);
  }
}
