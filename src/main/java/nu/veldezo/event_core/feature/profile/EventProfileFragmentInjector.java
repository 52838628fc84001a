package nu.veldezo.event_core.feature.profile;

/**
 * Injector of one screen: a marker with no members, which the screen component implements.
 */
public interface EventProfileFragmentInjector {
}
