/*
 * Keeps the resume value and the label of a suspended refresh call on RankingRepository.
 * invokeSuspend records the value, sets the label's sign bit and calls refresh(this).
 */
package app.event.refresh;

import app.coroutines.internal.ResumableContinuation;

public final class StateForA0Continuation extends ResumableContinuation {

	public final RankingRepository repository;
	public Object result;
	public int label;

	public StateForA0Continuation(RankingRepository repository, ResumableContinuation completion) {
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
