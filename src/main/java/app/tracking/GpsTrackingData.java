/*
 * Value pair of a participantId and a raceId with field-by-field equality.
 */
package app.tracking;

import app.dispatch.StringBuilderFactory;

public final class GpsTrackingData {
    public final long participantId;

    public final long raceId;

    /**
     * Parameter order is participantId then raceId; both are long, so a swap still compiles.
     */
    public GpsTrackingData(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpsTrackingData)) {
            return false;
        }
        GpsTrackingData gpsTrackingData = (GpsTrackingData) obj;
        if (this.participantId != gpsTrackingData.participantId) {
            return false;
        }
        return this.raceId == gpsTrackingData.raceId;
    }

    public final int hashCode() {
        // Order matters: participantId 2 with raceId 3 hashes to 2*31 + 3 = 65, while the swapped
        // pair gives 3*31 + 2 = 95.
        return Long.hashCode(this.raceId) + (Long.hashCode(this.participantId) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("GpsTrackingData(participantId=");
        builder.append(this.participantId);
        builder.append(", raceId=");
        return StringBuilderFactory.appendAndBuild(this.raceId, ")", builder);
    }
}
