/*
 * Puts the events overview inside the Hilt component and gives it a TimelineRepository. Attaching
 * builds one context wrapper from the super context, then injects; getContext and
 * onGetLayoutInflater hand out wrapped contexts afterwards. The lazily made componentManager backs
 * both generatedComponent and inject, and the injected flag and null wrapper check make a repeated
 * attach do nothing.
 */
package nu.veldezo.event_core.feature.events_overview;

import hilt.activity.ComponentManager;
import hilt.activity.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodel.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ScreenComponent;
import app.media.handlers.DimensionUtils;

import nu.veldezo.event_core.R;

import repository.TimelineRepository;

/**
 * The events overview inside the Hilt component: it inflates fragment_events_overview, and
 * inject() writes the overview's configBridge, so any subclass must be EventsOverviewFragment.
 */
public abstract class Hilt_EventsOverviewFragment extends Fragment implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    public Hilt_EventsOverviewFragment() {
        super(R.layout.fragment_events_overview);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the thread that still sees null under the lock creates the
        // ComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built only on the first call, so the wrapper and disableGetContextFix both keep the
            // values of the first attach.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = DimensionUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null before the first attach; afterwards a null super context still yields the kept
        // wrapper when the flag is true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set first, so the provider is asked once per instance, even when both onAttach
     * overloads run.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ScreenComponent component = (ScreenComponent) generatedComponent();
            ((EventsOverviewFragment) this).configBridge =
                (TimelineRepository) component.appComponent.timelineRepositoryProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater anew, so inflated views get a wrapped context distinct from
        // componentContext.
        return original.cloneInContext(new FragmentContextWrapper(original, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on a first attach or when the earlier wrapper's base activity is this activity.
        DimensionUtils.checkAttachContext(componentContext == null || ComponentManager.getBaseActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
