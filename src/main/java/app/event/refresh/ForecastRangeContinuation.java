/*
 * Keeps the coordinates, the resume value and the label of a suspended getWeatherAlerts call.
 * invokeSuspend stores its argument, flags the label and calls getWeatherAlerts(0.0, 0.0, this).
 */
package app.event.refresh;

import app.coroutines.internal.ResumableContinuation;

public final class ForecastRangeContinuation extends ResumableContinuation {

	public final WeatherRepository repository;
	public double latitude;
	public double longitude;
	public Object result;
	public int label;

	public ForecastRangeContinuation(WeatherRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		this.label |= Integer.MIN_VALUE;
		return repository.getWeatherAlerts(0.0, 0.0, this);
	}

}
