/*
 * Groups two Dagger modules that register CardViewModel under its full class name; the private
 * constructor stops the outer class from being instantiated.
 */
package com.selrinix.selrinix_pw_sdk.ui.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardViewModel_HiltModules {
  private CardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a String-keyed map of ViewModel, so a lookup by the class's full name
     * yields a CardViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrinix.selrinix_pw_sdk.ui.card.CardViewModel")
    public abstract ViewModel binds(CardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds to a set of strings the same string used as the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrinix.selrinix_pw_sdk.ui.card.CardViewModel";
    }
  }
}
