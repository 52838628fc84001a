/*
 * Assigns a CloserApiClient to a TimetableApiFacade after construction, taking it from a provider
 * captured when the injector is made and writing it through injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class TimetableApiFacade_MembersInjector implements MembersInjector<TimetableApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public TimetableApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<TimetableApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new TimetableApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(TimetableApiFacade instance) {
    // No prior value is checked, so reinjecting replaces the client.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  /**
   * Requires a non-null instance; the client may be any assignable value.
   */
  public static void injectCloserApiClient(TimetableApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
