package app.di2;

import app.splash.SplashActivityInjector;
import channel.ChannelFetchAction;
import j6.o;

/**
 * Component of one activity instance. It injects MainActivity and SplashActivity and hands the
 * view-model factory the keys of the view models that the view-model component builds.
 */
public final class ActivityComponent implements Sa.a_2, Va.a_2, ChannelFetchAction, SplashActivityInjector {

    public final AppComponent appComponent;
    public final RetainedComponent retainedComponent;

    public ActivityComponent(AppComponent appComponent, RetainedComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * The class names of the view models that j6.o builds, each mapped to Boolean.TRUE.
     */
    public final dagger.internal.b_2 buildFeatureFlags() {
        java.util.Map<String, Boolean> keys = new java.util.HashMap<>();
        for (String key : o.VIEW_MODEL_KEYS) {
            keys.put(key, Boolean.TRUE);
        }
        return new dagger.internal.b_2(keys);
    }
}
