/*
 * Supplies the CardViewModel key string through one shared factory object, with get and provide
 * both delegating to KeyModule.provide.
 */
package com.selrinix.selrinix_pw_sdk.ui.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the one shared instance; the factory has no fields, so one copy serves every
   * caller.
   */
  public static CardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, which the constant string here
   * never does.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays creating the instance until create first touches it, relying on class
   * initialization to run once.
   */
  private static final class InstanceHolder {
    private static final CardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
