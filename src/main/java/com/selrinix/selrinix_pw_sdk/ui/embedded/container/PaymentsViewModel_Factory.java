/*
 * Builds PaymentsViewModel instances from six injected dependencies: five use cases and a
 * CoroutineDispatcher. Each dependency is held as a provider and resolved only when get runs,
 * after which newInstance passes the values to the view model constructor in a fixed order. The
 * two create overloads differ only in whether the incoming providers are javax.inject ones that
 * must first be converted to Dagger's Provider type.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container;

import com.selrinix.selrinix_pw_sdk.domain.usecases.EventUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.GetTokenUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentCardUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentYapeUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.SendLoadUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  /**
   * The providers are stored unresolved; every get call fetches a value from each of them in the
   * order the fields are declared.
   */
  private final Provider<GetTokenUseCase> getTokenProvider;

  private final Provider<SendLoadUseCase> loadProvider;

  private final Provider<PaymentCardUseCase> paymentCardProvider;

  private final Provider<PaymentYapeUseCase> paymentYapeProvider;

  private final Provider<EventUseCase> eventProvider;

  /**
   * Supplies the dispatcher passed as the last constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PaymentsViewModel_Factory(Provider<GetTokenUseCase> getTokenProvider,
      Provider<SendLoadUseCase> loadProvider, Provider<PaymentCardUseCase> paymentCardProvider,
      Provider<PaymentYapeUseCase> paymentYapeProvider, Provider<EventUseCase> eventProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getTokenProvider = getTokenProvider;
    this.loadProvider = loadProvider;
    this.paymentCardProvider = paymentCardProvider;
    this.paymentYapeProvider = paymentYapeProvider;
    this.eventProvider = eventProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, and each
    // value's position must match the PaymentsViewModel constructor.
    return newInstance(getTokenProvider.get(), loadProvider.get(), paymentCardProvider.get(), paymentYapeProvider.get(), eventProvider.get(), dispatcherProvider.get());
  }

  public static PaymentsViewModel_Factory create(
      javax.inject.Provider<GetTokenUseCase> getTokenProvider,
      javax.inject.Provider<SendLoadUseCase> loadProvider,
      javax.inject.Provider<PaymentCardUseCase> paymentCardProvider,
      javax.inject.Provider<PaymentYapeUseCase> paymentYapeProvider,
      javax.inject.Provider<EventUseCase> eventProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject provider is converted separately before being handed to the main
    // constructor.
    return new PaymentsViewModel_Factory(Providers.asDaggerProvider(getTokenProvider), Providers.asDaggerProvider(loadProvider), Providers.asDaggerProvider(paymentCardProvider), Providers.asDaggerProvider(paymentYapeProvider), Providers.asDaggerProvider(eventProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static PaymentsViewModel_Factory create(Provider<GetTokenUseCase> getTokenProvider,
      Provider<SendLoadUseCase> loadProvider, Provider<PaymentCardUseCase> paymentCardProvider,
      Provider<PaymentYapeUseCase> paymentYapeProvider, Provider<EventUseCase> eventProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PaymentsViewModel_Factory(getTokenProvider, loadProvider, paymentCardProvider, paymentYapeProvider, eventProvider, dispatcherProvider);
  }

  /**
   * The parameter order is the contract with the constructor: gtuc, sluc, pcuc, pyuc, euc, then
   * dispatcher. Any reordering here must be mirrored in get.
   */
  public static PaymentsViewModel newInstance(GetTokenUseCase gtuc, SendLoadUseCase sluc,
      PaymentCardUseCase pcuc, PaymentYapeUseCase pyuc, EventUseCase euc,
      CoroutineDispatcher dispatcher) {
    return new PaymentsViewModel(gtuc, sluc, pcuc, pyuc, euc, dispatcher);
  }
}
