/*
 * Keeps the participant, the resume value and the label of a suspended updateParticipant call on
 * ParticipantRepository. invokeSuspend records the value, flags the label and calls
 * updateParticipant(null, this).
 */
package app.event.refresh;

import nu.veldezo.event_core.data.model.Participant;
import app.coroutines.internal.ResumableContinuation;

public final class ParticipantContinuation extends ResumableContinuation {

	public final ParticipantRepository repository;
	public Participant participant;
	public Object result;
	public int label;

	public ParticipantContinuation(ParticipantRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		this.label |= Integer.MIN_VALUE;
		return repository.updateParticipant(null, this);
	}

}
