/*
 * Holds twenty captured values and, when invoked, passes them to e_2.b in declaration order. The
 * A0.m_2 first argument and the result of A0.d_2.U(1) follow them, and the return value is always
 * Unit. The constructor copies its first twenty parameters into the same-named fields unchanged.
 */
package app.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import metadata.version.ChartLineStyle;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.RaceState;

public final class TrackingContentLambda implements Function2 {
    public final lc.a_2 block;
    public final String title;
    public final String subtitle;
    public final String status;
    public final String label;
    public final String value;
    public final String unit;
    public final boolean enabled;
    public final float scale;
    public final long startTime;
    public final boolean isLive;
    public final ChartLineStyle lineStyle;
    public final String hint;
    public final String note;
    public final int count;
    public final long start;
    public final long end;
    public final RaceState state;
    public final Participant participant;
    public final boolean active;

    public TrackingContentLambda(lc.a_2 block, String title, String subtitle, String status, String label,
                                 String value, String unit, boolean enabled, float scale, long startTime,
                                 boolean isLive, ChartLineStyle lineStyle, String hint, String note, int count,
                                 long start, long end, RaceState state, Participant participant, boolean active,
                                 int condition) {
        this.block = block;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.label = label;
        this.value = value;
        this.unit = unit;
        this.enabled = enabled;
        this.scale = scale;
        this.startTime = startTime;
        this.isLive = isLive;
        this.lineStyle = lineStyle;
        this.hint = hint;
        this.note = note;
        this.count = count;
        this.start = start;
        this.end = end;
        this.state = state;
        this.participant = participant;
        this.active = active;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast first, and the Integer is dereferenced, so a null or non-Integer
        // second argument throws before e_2.b runs.
        A0.m_2 composer = (A0.m_2) obj;
        ((Integer) obj2).getClass();
        // Position is what matters here. Eight String, three long and three boolean arguments
        // share types, so swapping two of the same type, such as startTime and start, still
        // compiles but passes the wrong value.
        com.bumptech.glide.e_2.b(
                this.block, this.title, this.subtitle, this.status, this.label, this.value, this.unit,
                this.enabled, this.scale, this.startTime, this.isLive, this.lineStyle, this.hint,
                this.note, this.count, this.start, this.end, this.state, this.participant, this.active,
                composer, A0.d_2.U(1)
        );
        return Unit.INSTANCE;
    }
}
