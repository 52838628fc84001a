/*
 * Navigation direction carrying a day string, with isNow always sent as true and equality based on
 * day alone.
 */
package app.tracking;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ActionTrackingMapToCurrentWeatherInfo implements NavDirections {
    public final String day;

    public ActionTrackingMapToCurrentWeatherInfo(String day) {
        this.day = day;
    }

    @Override
    public int getActionId() {
        return 2131361996;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("day", this.day);
        // isNow is not a field, so every instance sends true.
        bundle.putBoolean("isNow", true);
        return bundle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionTrackingMapToCurrentWeatherInfo)) {
            return false;
        }
        ActionTrackingMapToCurrentWeatherInfo otherDirection = (ActionTrackingMapToCurrentWeatherInfo) other;
        // day must be non-null here and in hashCode, since both call methods on it.
        return this.day.equals(otherDirection.day);
    }

    public int hashCode() {
        // Boolean.hashCode(true) is 1231, so the result is day.hashCode() * 31 + 1231.
        return Boolean.hashCode(true) + (this.day.hashCode() * 31);
    }

    public String toString() {
        return "ActionTrackingMapToCurrentWeatherInfo(day=" + this.day + ", isNow=true)";
    }
}
