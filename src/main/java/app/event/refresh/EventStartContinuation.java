/*
 * Keeps the event, an intermediate value, the resume value and the label of a suspended
 * loadEventStart call. On resume it calls the static loadEventStart with this repository, 0L and
 * itself.
 */
package app.event.refresh;

import nu.veldezo.event_core.data.model.Event;
import app.coroutines.internal.ResumableContinuation;

public final class EventStartContinuation extends ResumableContinuation {

	public final EventRepository repository;
	public Event event;
	public Object value;
	public Object result;
	public int label;

	public EventStartContinuation(EventRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		// Only the sign bit changes, so label & Integer.MAX_VALUE still gives back the earlier
		// step.
		this.label |= Integer.MIN_VALUE;
		return EventRepository.loadEventStart(repository, 0L, this);
	}

}
