/*
 * Keeps the resume value and the label of a suspended refreshTracking call on
 * GpsLiveTrackingRepository. On resume it stores the value, sets the label's sign bit and calls
 * refreshTracking(this).
 */
package app.event.refresh;

import app.coroutines.internal.ResumableContinuation;

public final class StateForDContinuation extends ResumableContinuation {

	public final GpsLiveTrackingRepository repository;
	public Object result;
	public int label;

	public StateForDContinuation(GpsLiveTrackingRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		this.label |= Integer.MIN_VALUE;
		return repository.refreshTracking(this);
	}

}
