/*
 * Gives engines a close that acts only once and a context built on demand. f() returns the value
 * held by contextLazy, which N4.e_2.S built from a ServiceProvider holding this engine. close()
 * reads the element under t_2.b from that context and calls k0 on it when it is an n_2.
 */
package engine;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import Yb.m_2;
import app.dispatch2.ServiceProvider;
import ud.H_2;
import app.coroutine2.c0_2;
import app.coroutine2.n_2;
import app.coroutine2.t_2;

public abstract class BaseEngine implements Engine {
    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(BaseEngine.class, "closed");

    /**
     * Must stay a volatile int named closed: closedUpdater is created against that exact name and
     * type, and AtomicIntegerFieldUpdater.newUpdater rejects any other.
     */
    private volatile int closed;

    public final Bd.d_2 dispatcher;
    public final m_2 contextLazy;

    public BaseEngine() {
        // Touches the dispatcher holder before the dispatcher is picked.
        Bd.e_2 dispatchers = H_2.a;
        dispatcher = Bd.d_2.c;
        contextLazy = N4.e_2.S(new ServiceProvider(4, this));
    }

    @Override
    public void close() {
        // Only the call that moves closed from 0 to 1 goes on; repeated or concurrent calls return
        // without touching the context.
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            cc.g_2 contextElement = f().o(t_2.b);
            if (contextElement instanceof n_2) {
                ((c0_2) contextElement).k0();
            }
        }
    }

    @Override
    public cc.i_2 f() {
        return (cc.i_2) contextLazy.getValue();
    }
}
