/*
 * Gives a PaymentApiFacade its CloserApiClient after the object exists: a provider is captured
 * once, then injectMembers resolves and assigns a client for each instance passed in.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class PaymentApiFacade_MembersInjector implements MembersInjector<PaymentApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public PaymentApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<PaymentApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new PaymentApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(PaymentApiFacade instance) {
    // A null instance throws a NullPointerException once the setter dereferences it.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  /**
   * No checks run before the write.
   */
  public static void injectCloserApiClient(PaymentApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
