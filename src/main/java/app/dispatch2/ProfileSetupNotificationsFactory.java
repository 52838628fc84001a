package app.dispatch2;

/**
 * Member-less class; NotificationsFragmentAction uses it as the Companion's type.
 */
public class ProfileSetupNotificationsFactory {
}
