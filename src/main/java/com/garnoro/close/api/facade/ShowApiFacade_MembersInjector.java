/*
 * Populates the closerApiClient field of a ShowApiFacade using a provider retained at
 * construction; injectMembers resolves the client and delegates the assignment to the static
 * setter.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ShowApiFacade_MembersInjector implements MembersInjector<ShowApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public ShowApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<ShowApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new ShowApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(ShowApiFacade instance) {
    // Whether two facades get the same client depends on the provider's binding scope, not on this
    // code.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(ShowApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
