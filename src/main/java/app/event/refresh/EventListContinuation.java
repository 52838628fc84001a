/*
 * Keeps the event list, the resume value and the label of a suspended loadEventList call. On
 * resume it calls the static loadEventList with this repository, null and itself.
 */
package app.event.refresh;

import java.util.List;

import app.coroutines.internal.ResumableContinuation;

public final class EventListContinuation extends ResumableContinuation {

	public final EventRepository repository;
	public Object result;
	public int label;
	public List events;

	public EventListContinuation(EventRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		// A label of 2 becomes Integer.MIN_VALUE | 2, so it turns negative while its low bits stay
		// the same.
		this.label |= Integer.MIN_VALUE;
		return EventRepository.loadEventList(repository, null, this);
	}

}
