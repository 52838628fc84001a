/*
 * Style whose four values come from the caller and reach the base unchanged.
 */
package app.dispatch2;

public final class ProfileSetupStepStyleCustom extends ProfileSetupStepStyleBase {
    public ProfileSetupStepStyleCustom(int title, int description, int imageTintColor, int helpContentDescriptionId) {
        super(title, description, imageTintColor, helpContentDescriptionId);
    }
}
