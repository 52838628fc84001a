/*
 * Keeps an ApiResponse, a participant, the resume value and the label of a suspended
 * loadParticipant call. On resume it calls the static
 * ParticipantLoadContinuation2Kt.loadParticipant with this repository, 0L and itself.
 */
package app.event.refresh;

import nu.veldezo.event_core.data.model.Participant;
import app.coroutines.internal.ResumableContinuation;
import network.ApiResponse;

public final class ParticipantLoadContinuation extends ResumableContinuation {

	public final ParticipantRepository repository;
	public ApiResponse response;
	public Participant participant;
	public Object result;
	public int label;

	public ParticipantLoadContinuation(ParticipantRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		// A label of 2 becomes Integer.MIN_VALUE | 2, so the step number is kept and the sign bit
		// is set.
		this.label |= Integer.MIN_VALUE;
		return ParticipantLoadContinuation2Kt.loadParticipant(repository, 0L, this);
	}

}
