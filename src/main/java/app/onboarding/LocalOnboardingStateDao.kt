package app.onboarding

import com.garnoro.close.persistence.CloseDatabase

/**
 * The locally stored onboarding state of the chat module.
 */
class LocalOnboardingStateDao(val database: CloseDatabase)
