/*
 * Keeps the latitude and longitude, the resume value and the label of a suspended
 * refreshCurrentWeather call. On resume it calls refreshCurrentWeather with zero coordinates, zero
 * and itself.
 */
package app.event.refresh;

import app.coroutines.internal.ResumableContinuation;

public final class ForecastPairContinuation extends ResumableContinuation {

	public final WeatherRepository repository;
	public double latitude;
	public double longitude;
	public Object result;
	public int label;

	public ForecastPairContinuation(WeatherRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		// A label of 1 becomes Integer.MIN_VALUE | 1, which is negative, and the 1 can still be
		// read from the lower bits.
		this.label |= Integer.MIN_VALUE;
		return repository.refreshCurrentWeather(0.0, 0.0, 0, this);
	}

}
