/*
 * Ties the about sheet to its dependency component. On attach, the fragment's context is wrapped,
 * and inject then copies the app component's configBridge into the concrete
 * AboutBottomSheetFragment. Both onAttach overloads run the same two steps in that order, and the
 * injected flag turns a second call into a no-op. getContext and onGetLayoutInflater hand out the
 * wrapper, and view models come from a factory built over the default one.
 */
package nu.veldezo.event_core.feature.about;

import hilt.activity.ComponentManager;
import hilt.activity.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodel.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.ScreenComponent;
import app.media.handlers.DimensionUtils;

import config.ConfigBridge;

import nu.veldezo.event_core.R;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

/**
 * The about sheet inside the Hilt component: it inflates fragment_about_bottom_sheet and, on first
 * attach, gives the sheet the app component's configBridge.
 */
public abstract class Hilt_AboutBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; componentManagerLock is the monitor for that check.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    public Hilt_AboutBottomSheetFragment() {
        super(R.layout.fragment_about_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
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
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = DimensionUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached the plain context is null, and null is returned unless
        // disableGetContextFix was set by an earlier initialisation, in which case the stored
        // wrapper is returned.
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

    /** Gives the sheet the app's configuration once per instance. */
    public final void inject() {
        if (!injected) {
            injected = true;
            ScreenComponent component = (ScreenComponent) generatedComponent();
            // Holds only when the instance is an AboutBottomSheetFragment; any other subclass
            // fails here with ClassCastException.
            AboutBottomSheetFragment fragment = (AboutBottomSheetFragment) this;
            fragment.configBridge = (ConfigBridge) component.appComponent.configBridgeProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper frgContext = this.componentContext;
        // False only when a wrapper from an earlier attach exists and its base activity is not the
        // activity now given, as when the same instance is attached to a new activity.
        DimensionUtils.checkAttachContext(frgContext == null || ComponentManager.getBaseActivity(frgContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
