/*
 * Keeps a profile, a boolean flag, the resume value and the label of a suspended updateProfile
 * call on ProfileRepository. On resume it calls updateProfile(null, false, this).
 */
package app.event.refresh;

import nu.veldezo.event_core.data.model.Profile;
import app.coroutines.internal.ResumableContinuation;

public final class ProfileContinuation extends ResumableContinuation {

	public final ProfileRepository repository;
	public Object result;
	public int label;
	public Profile profile;
	public boolean flag;

	public ProfileContinuation(ProfileRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		// Only the sign bit is set, and the lower bits of label keep their earlier value.
		this.label |= Integer.MIN_VALUE;
		return repository.updateProfile(null, false, this);
	}

}
