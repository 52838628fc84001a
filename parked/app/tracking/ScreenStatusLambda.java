/*
 * Captures six values and, when invoked with an A0.m_2 value and an Integer, forwards them to
 * b_2.c in a fixed order, returning Unit.
 */
package app.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenStatusLambda implements Function2 {
    public final int code;
    public final long id;
    public final String text;
    public final float ratio;
    public final int flags;
    public final int count;

    public ScreenStatusLambda(int code, long id, String text, float ratio, int flags, int count) {
        this.code = code;
        this.id = id;
        this.text = text;
        this.ratio = ratio;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m_2 composer = (A0.m_2) obj;
        ((Integer) obj2).getClass();
        // flags is OR-ed with 1 before A0.d_2.U, so flags 6 becomes 7, and count goes last, after
        // the two A0 arguments.
        com.google.common.util.concurrent.b_2.c(
            this.code,
            this.id,
            this.text,
            this.ratio,
            composer, A0.d_2.U(this.flags | 1),
            this.count
        );

        return Unit.INSTANCE;
    }
}
