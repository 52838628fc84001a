/*
 * Keeps the coordinates, the start and end date strings, a ZonedDateTime, the resume value and the
 * label of a suspended getDailyForecast call. On resume it stores the value and calls
 * getDailyForecast with zero coordinates, null dates, zero and itself.
 */
package app.event.refresh;

import java.time.ZonedDateTime;

import app.coroutines.internal.ResumableContinuation;

public final class ForecastStringContinuation extends ResumableContinuation {

	public final WeatherRepository repository;
	public double latitude;
	public double longitude;
	public String startDate;
	public String endDate;
	public ZonedDateTime time;
	public Object result;
	public int label;

	public ForecastStringContinuation(WeatherRepository repository, ResumableContinuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object resumeValue) {
		this.result = resumeValue;
		// Only the sign bit is added here, so the step count held in the lower bits is kept.
		this.label |= Integer.MIN_VALUE;
		return repository.getDailyForecast(0.0, 0.0, null, null, 0, this);
	}

}
