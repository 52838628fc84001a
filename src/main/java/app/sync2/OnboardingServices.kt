/*
 * Holds the onboarding API facade and the app user service as properties; the other constructor
 * parameters have no val and the class has no body, so they are not kept.
 */
package app.sync2

import app.onboarding.LocalOnboardingStateDao
import com.garnoro.close.api.facade.OnboardingApiFacade

class OnboardingServices(
    val onboardingApiFacade: OnboardingApiFacade,
    val appUserService: AppUserService,
    showService: ShowRepository,
    chatService: ChatRepository,
    eventTypeService: SurveyFullUpserter,
    invitationService: InvitationSync,
    publisherService: PublisherSync,
    purchasedItemCollectionService: ShopProductFullUpserter,
    localOnboardingStateDao: LocalOnboardingStateDao,
)
