/*
 * Runs a per-activity setup step when a() is called with a context, with the step chosen by an
 * index fixed at construction. Index 0 fills MainActivity's Moshi instance and config bridge from
 * the app component. Index 1 only checks the type of the splash component. Any other index
 * prepares the host's appcompat delegate. The injected flag on each activity makes the first two
 * steps run at most once per instance.
 */
package app.startup;

import app.di2.ActivityComponent;
import app.di2.AppComponent;
import app.splash.SplashActivityInjector;
import channel.ChannelFetchAction;

import nu.veldezo.event_core.feature.main.MainActivity;
import nu.veldezo.event_core.feature.splash.SplashActivity;

import za.F_2;

public final class ComponentInjector implements h.a_2 {
    public final int index;
    public final n.i_2 activity;

    public ComponentInjector(n.i_2 activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void a(g.j_2 context) {
        switch (this.index) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.activity;
                // The flag is set before the lookups, so if a cast below throws, the activity is
                // still marked as injected and the step is not retried.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    AppComponent appComponent = ((ActivityComponent) (ChannelFetchAction) mainActivity.b()).appComponent;
                    mainActivity.moshi = ((F_2) appComponent.jsonMapperProvider.get()).getMoshi();
                    mainActivity.configBridge = (config.ConfigBridge) appComponent.configBridgeProvider.get();
                }
                return;
            }
            case 1: {
                SplashActivity splashActivity = (SplashActivity) this.activity;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    // The splash screen has no members to inject; only the component type is checked.
                    ((SplashActivityInjector) splashActivity.b()).getClass();
                }
                return;
            }
            default: {
                // Sets up the appcompat delegate and consumes its saved state once a context is available.
                n.i_2 host = this.activity;
                // The saved-state registry is queried under the androidx:appcompat key between
                // delegate.a() and delegate.c(), and the value it returns is discarded.
                n.m_2 delegate = host.t();
                delegate.a();
                host.d_3.b.a("androidx:appcompat");
                delegate.c();
                return;
            }
        }
    }
}
