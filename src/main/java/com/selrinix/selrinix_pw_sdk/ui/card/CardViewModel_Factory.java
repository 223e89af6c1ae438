/*
 * Builds CardViewModel instances from three providers: a payment-card use case, an event use case
 * and a coroutine dispatcher. get pulls one value from each provider and passes them to
 * newInstance, which calls the view model's constructor. The factory keeps only the provider
 * references, so the lifetime of each dependency is decided by its provider.
 */
package com.selrinix.selrinix_pw_sdk.ui.card;

import com.selrinix.selrinix_pw_sdk.domain.usecases.EventUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CardViewModel_Factory implements Factory<CardViewModel> {
  private final Provider<PaymentCardUseCase> paymentProvider;

  private final Provider<EventUseCase> eventProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CardViewModel_Factory(Provider<PaymentCardUseCase> paymentProvider,
      Provider<EventUseCase> eventProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.paymentProvider = paymentProvider;
    this.eventProvider = eventProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call builds a new view model; providers are queried in argument order, payment, then
   * event, then dispatcher.
   */
  @Override
  public CardViewModel get() {
    return newInstance(paymentProvider.get(), eventProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same as the constructor, so callers can build the factory without new.
   */
  public static CardViewModel_Factory create(Provider<PaymentCardUseCase> paymentProvider,
      Provider<EventUseCase> eventProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CardViewModel_Factory(paymentProvider, eventProvider, dispatcherProvider);
  }

  /**
   * Skips the providers entirely, so callers or tests can pass ready objects straight to the
   * constructor.
   */
  public static CardViewModel newInstance(PaymentCardUseCase pcuc, EventUseCase euc,
      CoroutineDispatcher dispatcher) {
    return new CardViewModel(pcuc, euc, dispatcher);
  }
}
