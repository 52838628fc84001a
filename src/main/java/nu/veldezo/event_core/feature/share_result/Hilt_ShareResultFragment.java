/*
 * Hilt plumbing for ShareResultFragment, laid out with fragment_share_result: a component built
 * lazily under a lock, a FragmentContextWrapper that getContext returns and the layout inflater is
 * cloned with, and a view-model factory from ViewModelFactories. Each onAttach overload builds the
 * wrapper through initializeComponentContext and then does the one-time component lookup inline,
 * guarded by injected; the wrapper and its flag are fields declared at the end of the class.
 */
package nu.veldezo.event_core.feature.share_result;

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


import app.media.handlers.DimensionUtils;

import nu.veldezo.event_core.R;

/**
 * A fragment inside the Hilt component.
 */
public abstract class Hilt_ShareResultFragment extends Fragment implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flips on the first attach so the second overload, or a later attach, skips the component
     * lookup.
     */
    public boolean injected = false;

    public Hilt_ShareResultFragment() {
        super(R.layout.fragment_share_result);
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
        // Only the first call builds the wrapper and reads disableGetContextFix; later calls leave
        // both as they are.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            disableGetContextFix = DimensionUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null before attach; after detach the wrapper is still returned when disableGetContextFix
        // is set.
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // A null check only; no members are injected here.
            generatedComponent().getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Takes the inflater Fragment would use and clones it so inflated views see the wrapper as
        // their context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper frgContext = this.componentContext;
        // On a re-attach the existing wrapper's base activity must be the new activity; the first
        // attach passes because no wrapper exists yet.
        DimensionUtils.checkAttachContext(frgContext == null || ComponentManager.getBaseActivity(frgContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // A null check only; no members are injected here.
            generatedComponent().getClass();
        }
    }

    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
}
