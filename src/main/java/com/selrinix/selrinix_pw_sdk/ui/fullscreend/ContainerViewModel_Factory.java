/*
 * Builds ContainerViewModel instances from four providers: a token use case, a load use case, an
 * event use case and a coroutine dispatcher. get draws one value from each provider in that order
 * and passes them to newInstance, which calls the constructor. create is a static alternative to
 * the constructor, and the factory keeps no state besides the provider references.
 */
package com.selrinix.selrinix_pw_sdk.ui.fullscreend;

import com.selrinix.selrinix_pw_sdk.domain.usecases.EventUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.GetTokenUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.SendLoadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContainerViewModel_Factory implements Factory<ContainerViewModel> {
  private final Provider<GetTokenUseCase> getTokenProvider;

  private final Provider<SendLoadUseCase> loadProvider;

  private final Provider<EventUseCase> eventProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ContainerViewModel_Factory(Provider<GetTokenUseCase> getTokenProvider,
      Provider<SendLoadUseCase> loadProvider, Provider<EventUseCase> eventProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getTokenProvider = getTokenProvider;
    this.loadProvider = loadProvider;
    this.eventProvider = eventProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new view model on each call; whether the use cases inside it are shared depends on
   * how each provider is bound.
   */
  @Override
  public ContainerViewModel get() {
    return newInstance(getTokenProvider.get(), loadProvider.get(), eventProvider.get(), dispatcherProvider.get());
  }

  /**
   * Wraps the four providers without checking them; a null provider fails only later, when get
   * dereferences it.
   */
  public static ContainerViewModel_Factory create(Provider<GetTokenUseCase> getTokenProvider,
      Provider<SendLoadUseCase> loadProvider, Provider<EventUseCase> eventProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ContainerViewModel_Factory(getTokenProvider, loadProvider, eventProvider, dispatcherProvider);
  }

  /**
   * Takes the dependencies directly, in the same order as the constructor: token, load, event,
   * dispatcher.
   */
  public static ContainerViewModel newInstance(GetTokenUseCase gtuc, SendLoadUseCase sluc,
      EventUseCase euc, CoroutineDispatcher dispatcher) {
    return new ContainerViewModel(gtuc, sluc, euc, dispatcher);
  }
}
