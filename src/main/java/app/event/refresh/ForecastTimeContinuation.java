/*
 * Keeps the coordinates, a start and end ZonedDateTime, the resume value and the label of a
 * suspended refreshDailyForecasts call. invokeSuspend stores the value, sets the label's sign bit
 * and calls refreshDailyForecasts(0.0, 0.0, null, null, this).
 */
package app.event.refresh;

import java.time.ZonedDateTime;

import app.coroutines.internal.ResumableContinuation;

public final class ForecastTimeContinuation extends ResumableContinuation {

	public final WeatherRepository repository;
	public double latitude;
	public double longitude;
	public ZonedDateTime startTime;
	public ZonedDateTime endTime;
	public Object result;
	public int label;

	public ForecastTimeContinuation(WeatherRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		this.label |= Integer.MIN_VALUE;
		return repository.refreshDailyForecasts(0.0, 0.0, null, null, this);
	}

}
