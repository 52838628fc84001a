package app.dispatch2;

/**
 * Injector of one screen: a marker with no members, which the screen component implements.
 */
public interface ProfileSetupStartNumberFragmentInjector {
}
