/*
 * Keeps the resume value and the label of a suspended loadState call on ProfileRepository. On
 * resume it sets the label's sign bit and calls loadState with itself.
 */
package app.event.refresh;

import app.coroutines.internal.ResumableContinuation;

public final class StateContinuation extends ResumableContinuation {

	public final ProfileRepository repository;
	public Object result;
	public int label;

	public StateContinuation(ProfileRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		this.label |= Integer.MIN_VALUE;
		return repository.loadState(this);
	}

}
