/*
 * Keeps a saved double, the resume value and the label of a suspended getWeatherScore call on
 * WeatherRepository. On resume it calls getWeatherScore again with null, zero and false arguments
 * and itself.
 */
package app.event.refresh;

import app.coroutines.internal.ResumableContinuation;

public final class ForecastDoubleContinuation extends ResumableContinuation {

	public final WeatherRepository repository;
	public double doubleValue;
	public Object result;
	public int label;

	public ForecastDoubleContinuation(WeatherRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		this.label |= Integer.MIN_VALUE;
		return repository.getWeatherScore(null, null, 0.0, 0.0, 0.0, 0.0, null, false, this);
	}

}
