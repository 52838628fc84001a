/*
 * Keeps the resume value and the label of a suspended refresh call on RaceRepository.
 * invokeSuspend records the value, sets the label's sign bit and calls refresh(this) again.
 */
package app.event.refresh;

import app.coroutines.internal.ResumableContinuation;

public final class StateForAContinuation extends ResumableContinuation {

	public final RaceRepository repository;
	public Object result;
	public int label;

	public StateForAContinuation(RaceRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		this.label |= Integer.MIN_VALUE;
		return repository.refresh(this);
	}

}
