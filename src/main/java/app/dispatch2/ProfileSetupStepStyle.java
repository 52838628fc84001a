/*
 * Two shared preset styles, primary and secondary, each passing four fixed values to the base
 * class: title, description, image tint and help content description.
 */
package app.dispatch2;

public final class ProfileSetupStepStyle extends ProfileSetupStepStyleBase {
    public static final ProfileSetupStepStyle STYLE_PRIMARY = new ProfileSetupStepStyle(2132018126, 2132018121, 2131099877, 2132018122);
    public static final ProfileSetupStepStyle STYLE_SECONDARY = new ProfileSetupStepStyle(2132018127, 2132018125, 2131099878, 2132018124);

    public ProfileSetupStepStyle(int title, int description, int imageTintColor, int helpContentDescriptionId) {
        super(title, description, imageTintColor, helpContentDescriptionId);
    }
}
