/*
 * Carries the engine, session config, state and result of a suspended call. invokeSuspend stores
 * the incoming value, sets the sign bit of state and returns what b_2.g gives for two nulls and
 * this object.
 */
package engine;

@SuppressWarnings("serial")
public final class EngineContinuation extends ec.c_2 {
    public Engine engine;
    public tb.e_2 sessionConfig;
    public int state;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return android.support.v4.media.session.b_2.g(null, null, this);
    }

    public EngineContinuation(cc.d_2 continuation) {
        super(continuation);
    }
}
