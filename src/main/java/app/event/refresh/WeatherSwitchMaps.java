/*
 * Builds two ordinal-indexed arrays when the class loads. In one, five WeatherCondition constants
 * map to 1 through 5; in the other, four WeatherForecastSport constants map to 1 through 4. All
 * other constants read 0.
 */
package app.event.refresh;

import nu.veldezo.event_core.data.model.WeatherCondition;
import nu.veldezo.event_core.feature.weather.WeatherForecastSport;

/**
 * Ordinal lookup tables for switches over {@link WeatherCondition} and {@link WeatherForecastSport}.
 */
public abstract class WeatherSwitchMaps {

	public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$WeatherCondition;
	public static final int[] $SwitchMap$nu$veldezo$event_core$feature$weather$WeatherForecastSport;

	static {
		// The size comes from WeatherCondition.values().length, so each ordinal has a slot and
		// unlisted conditions keep the default 0.
		int[] conditionMap = new int[WeatherCondition.values().length];
		try {
			conditionMap[WeatherCondition.THUNDERSTORM.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			conditionMap[WeatherCondition.BLOWING_DUST.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			conditionMap[WeatherCondition.HAIL.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			conditionMap[WeatherCondition.ISOLATED_THUNDERSTORMS.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			conditionMap[WeatherCondition.STRONG_STORMS.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		// The field is assigned only after all five entries are written, so readers never see a
		// half-filled condition table.
		$SwitchMap$nu$veldezo$event_core$data$model$WeatherCondition = conditionMap;
		// This table follows the same pattern: for example, CYCLING's ordinal slot holds 2, and
		// any sport not listed holds 0.
		int[] sportMap = new int[WeatherForecastSport.values().length];
		try {
			sportMap[WeatherForecastSport.RUNNING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			sportMap[WeatherForecastSport.CYCLING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			sportMap[WeatherForecastSport.WALKING.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			sportMap[WeatherForecastSport.SWIMMING.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		// The assignment comes last, after every try block has run.
		$SwitchMap$nu$veldezo$event_core$feature$weather$WeatherForecastSport = sportMap;
	}
}
