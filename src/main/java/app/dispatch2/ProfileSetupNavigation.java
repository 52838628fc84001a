package app.dispatch2;

/**
 * Interface with no members; implementing it requires nothing.
 */
public interface ProfileSetupNavigation {
}
