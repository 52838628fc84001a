/*
 * Member-less class; PrivacyFragmentClickListener uses it as the Companion's type.
 */
package app.dispatch2;

public class ProfileSetupPrivacyFactory {
}
