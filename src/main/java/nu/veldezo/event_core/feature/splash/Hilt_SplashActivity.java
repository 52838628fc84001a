package nu.veldezo.event_core.feature.splash;

import app.startup.ComponentInjector;

/**
 * Activity base of SplashActivity that lazily builds its component manager and has the activity
 * injected once its context is available.
 */
public abstract class Hilt_SplashActivity extends n.i_2 implements Va.b_2 {
    public volatile Ta.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        o(new ComponentInjector(this, 1));
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    public final Ta.b_2 getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Ta.b_2(this);
                }
            }
        }
        return this.componentManager;
    }
}
