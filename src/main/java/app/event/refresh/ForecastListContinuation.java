package app.event.refresh;

import java.util.List;

import app.coroutines.internal.ResumableContinuation;

/**
 * Keeps a list, a boolean flag, the resume value and the label of a suspended hasThunderstorm
 * call. invokeSuspend records the value, flags the label and calls hasThunderstorm(null, false,
 * this).
 */
public final class ForecastListContinuation extends ResumableContinuation {

	public final WeatherRepository repository;
	public Object result;
	public int label;
	public List list;
	public boolean flag;

	public ForecastListContinuation(WeatherRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		// Sets the high bit of label and leaves its lower bits as they were.
		this.label |= Integer.MIN_VALUE;
		return repository.hasThunderstorm(null, false, this);
	}

}
