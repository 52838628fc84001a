package app.dispatch2;

/**
 * The look of one profile-setup step: the string ids of its title, description and action button
 * text, and the colour id its image is tinted with.
 */
public abstract class ProfileSetupStepStyleBase {
    public final int title;
    public final int description;
    public final int color;
    public final int action;

    protected ProfileSetupStepStyleBase(int title, int description, int color, int action) {
        this.title = title;
        this.description = description;
        this.color = color;
        this.action = action;
    }
}
