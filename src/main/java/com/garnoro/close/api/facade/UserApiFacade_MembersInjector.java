/*
 * Sets the closerApiClient of a UserApiFacade: injectMembers obtains a client from the provider
 * given at construction and passes it, with the facade, to the static field writer.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class UserApiFacade_MembersInjector implements MembersInjector<UserApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public UserApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<UserApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new UserApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(UserApiFacade instance) {
    // No caching here; any reuse of one client comes from the provider.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(UserApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
