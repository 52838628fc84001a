/*
 * A single shared scope whose function, variable and classifier name queries all return the same
 * TrackingViewModel.EMPTY set.
 */
package app.scope;

import app.tracking.TrackingViewModel;

import java.util.Set;

public final class EmptyScope extends ScopeBase {

	/**
	 * Only this instance is created here.
	 */
	public static final EmptyScope instance = new EmptyScope();

	@Override
	public final Set getFunctionNames() {
		return TrackingViewModel.EMPTY;
	}

	@Override
	public final Set getVariableNames() {
		return TrackingViewModel.EMPTY;
	}

	@Override
	public final Set getClassifierNames() {
		return TrackingViewModel.EMPTY;
	}

}
