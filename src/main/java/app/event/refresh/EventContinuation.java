/*
 * Keeps the state of a suspended loadEvent call, namely the event, the last resume value and the
 * label. When resumed, it calls loadEvent again with a null event and itself.
 */
package app.event.refresh;

import nu.veldezo.event_core.data.model.Event;
import app.coroutines.internal.ResumableContinuation;

public final class EventContinuation extends ResumableContinuation {

	public final EventRepository repository;
	public Event event;
	public Object result;
	public int label;

	public EventContinuation(EventRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		// Sets the sign bit and keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE | 1.
		this.label |= Integer.MIN_VALUE;
		return repository.loadEvent(null, this);
	}

}
