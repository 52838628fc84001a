/*
 * Navigation arguments for the tracking map: two ids and an isFromTile flag, read from a Bundle by
 * fromBundle and compared field by field.
 */
package app.tracking;

import android.os.Bundle;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util.HashUtils;

public final class TrackingMapFragmentArgs implements NavArgs {
    public final boolean isFromTile;

    public final long participantId;

    public final long raceId;

    /**
     * Parameter order is participantId, raceId, isFromTile; the two longs can be swapped without a
     * compile error.
     */
    public TrackingMapFragmentArgs(long participantId, long raceId, boolean isFromTile) {
        this.participantId = participantId;
        this.raceId = raceId;
        this.isFromTile = isFromTile;
    }

    /**
     * Every key is optional: a missing participantId or raceId becomes -1 and a missing isFromTile
     * becomes false, so a Bundle with none of the keys yields (-1, -1, false) without throwing.
     */
    public static final TrackingMapFragmentArgs fromBundle(Bundle bundle) {
        long participantId;
        boolean isFromTile;
        if (HashUtils.containsArgument(bundle, "bundle", TrackingMapFragmentArgs.class, "participantId")) {
            participantId = bundle.getLong("participantId");
        } else {
            // Because -1 is also the default, an explicit -1 cannot be told apart from an absent
            // key.
            participantId = -1;
        }
        long raceId = -1;
        if (bundle.containsKey("raceId")) {
            raceId = bundle.getLong("raceId");
        }
        if (bundle.containsKey("isFromTile")) {
            isFromTile = bundle.getBoolean("isFromTile");
        } else {
            isFromTile = false;
        }
        return new TrackingMapFragmentArgs(participantId, raceId, isFromTile);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingMapFragmentArgs)) {
            return false;
        }
        TrackingMapFragmentArgs trackingMapFragmentArgs = (TrackingMapFragmentArgs) obj;
        if (this.participantId != trackingMapFragmentArgs.participantId) {
            return false;
        }
        if (this.raceId != trackingMapFragmentArgs.raceId) {
            return false;
        }
        return this.isFromTile == trackingMapFragmentArgs.isFromTile;
    }

    public final int hashCode() {
        // Combines the participantId hash times 31 with raceId through u_2.e, then adds the
        // isFromTile hash, which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isFromTile) + u_2.e(Long.hashCode(this.participantId) * 31, 31, this.raceId);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("TrackingMapFragmentArgs(participantId=");
        builder.append(this.participantId);
        builder.append(", raceId=");
        builder.append(this.raceId);
        builder.append(", isFromTile=");
        builder.append(this.isFromTile);
        builder.append(")");
        return builder.toString();
    }
}
