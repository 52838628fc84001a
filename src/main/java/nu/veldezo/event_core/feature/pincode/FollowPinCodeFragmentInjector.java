package nu.veldezo.event_core.feature.pincode;

/**
 * Injector of one screen: a marker with no members, which the screen component implements.
 */
public interface FollowPinCodeFragmentInjector {
}
