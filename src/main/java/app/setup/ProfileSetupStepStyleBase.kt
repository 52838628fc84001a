package app.setup

/** The base of a profile-setup step that listens through [StepStyleListener]. */
abstract class ProfileSetupStepStyleBase
