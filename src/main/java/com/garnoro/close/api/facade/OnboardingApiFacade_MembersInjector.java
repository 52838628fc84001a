/*
 * Sets the closerApiClient field of an OnboardingApiFacade from a provider held since
 * construction, splitting lookup in injectMembers from assignment in injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class OnboardingApiFacade_MembersInjector implements MembersInjector<OnboardingApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public OnboardingApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  /**
   * Static factory equivalent to the constructor; it adds no caching.
   */
  public static MembersInjector<OnboardingApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new OnboardingApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(OnboardingApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  /**
   * Assigns exactly the client given; a null argument would be stored as is.
   */
  public static void injectCloserApiClient(OnboardingApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
