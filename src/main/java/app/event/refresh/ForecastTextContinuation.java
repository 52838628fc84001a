/*
 * Keeps the coordinates, a start date string, a ZonedDateTime, an intermediate value, the resume
 * value and the label of a suspended refreshHourlyForecasts call. On resume it calls
 * refreshHourlyForecasts with zero coordinates, two nulls and itself.
 */
package app.event.refresh;

import java.time.ZonedDateTime;

import app.coroutines.internal.ResumableContinuation;

public final class ForecastTextContinuation extends ResumableContinuation {

	public final WeatherRepository repository;
	public double latitude;
	public double longitude;
	public String startDate;
	public ZonedDateTime time;
	public Object value;
	public Object result;
	public int label;

	public ForecastTextContinuation(WeatherRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		// For a label of 3 this gives Integer.MIN_VALUE | 3, and the 3 stays in the low bits.
		this.label |= Integer.MIN_VALUE;
		return repository.refreshHourlyForecasts(0.0, 0.0, null, null, this);
	}

}
