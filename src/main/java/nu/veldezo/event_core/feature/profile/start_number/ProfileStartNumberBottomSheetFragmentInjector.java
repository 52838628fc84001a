package nu.veldezo.event_core.feature.profile.start_number;

/**
 * Injector of one screen: a marker with no members, which the screen component implements.
 */
public interface ProfileStartNumberBottomSheetFragmentInjector {
}
