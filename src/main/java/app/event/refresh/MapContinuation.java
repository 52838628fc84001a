/*
 * Keeps a LinkedHashMap, the resume value and the label of a suspended loadSettings call on
 * ProfileRepository. On resume it calls loadSettings(false, this).
 */
package app.event.refresh;

import java.util.LinkedHashMap;

import app.coroutines.internal.ResumableContinuation;

public final class MapContinuation extends ResumableContinuation {

	public final ProfileRepository repository;
	public Object result;
	public int label;
	public LinkedHashMap map;

	public MapContinuation(ProfileRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		// Marks the label negative by setting only its top bit, so any step number below it is
		// kept.
		this.label |= Integer.MIN_VALUE;
		return repository.loadSettings(false, this);
	}

}
