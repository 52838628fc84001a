package app.scope;

/**
 * Exclusion that keeps every kind of the full mask except functions and variables.
 */
public final class ModifierFlags extends FlagsBase {

	public static final ModifierFlags instance = new ModifierFlags();

	/**
	 * Clears only the function and variable bits from the full mask, so every other kind bit stays
	 * set.
	 */
	public static final int flags = SurveyFullUpserter.ALL_KINDS_MASK
			& ~(SurveyFullUpserter.FUNCTIONS_MASK | SurveyFullUpserter.VARIABLES_MASK);

	@Override
	public final int getFlags() {
		return flags;
	}

}
