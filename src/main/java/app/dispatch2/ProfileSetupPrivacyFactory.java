package app.dispatch2;

public final class ProfileSetupPrivacyFactory {
}
