/*
 * Declares two Dagger modules for TicketScannerViewModel, both using its class as the lazy map
 * key. BindsModule puts the view model itself into a map of ViewModel, and KeyModule puts a true
 * flag under the same key. Private constructors stop anyone from creating the holder or either
 * module.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TicketScannerViewModel_HiltModules {
  private TicketScannerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under the ViewModel supertype in the class-keyed map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TicketScannerViewModel.class)
    public abstract ViewModel binds(TicketScannerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Registers the view model's key in the lazy class-key map.
    @Provides
    @IntoMap
    @LazyClassKey(TicketScannerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
