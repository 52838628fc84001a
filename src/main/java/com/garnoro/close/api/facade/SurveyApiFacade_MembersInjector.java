/*
 * Hands a SurveyApiFacade its CloserApiClient through field injection, with lookup in
 * injectMembers and assignment in a static helper that can also be called on its own.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class SurveyApiFacade_MembersInjector implements MembersInjector<SurveyApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public SurveyApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  /**
   * Creates a fresh injector each call; it does not resolve the provider yet.
   */
  public static MembersInjector<SurveyApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new SurveyApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(SurveyApiFacade instance) {
    // Resolution and assignment happen together on every call.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(SurveyApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
