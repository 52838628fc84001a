/*
 * Gives the ranking search fragment a Hilt component built lazily and routes its context, layout
 * inflater and default view-model factory through it. On attach the fragment builds its context
 * wrapper once and calls inject, which fetches the component at most once per instance.
 * onAttach(Activity) additionally checks that a later attach goes to the activity the wrapper
 * belongs to. generatedComponent can be reached from several threads, so the component manager is
 * created under a lock.
 */
package nu.veldezo.event_core.feature.ranking;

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
 * The ranking search inside the Hilt component: it inflates fragment_search_rankings and has
 * no members to inject.
 */
public abstract class Hilt_SearchRankingFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile, so a thread reading it without the lock sees only a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before the component is fetched, so the second attach overload finds it true and
     * skips inject.
     */
    public boolean injected = false;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    public Hilt_SearchRankingFragment() {
        // Passing the layout id to Fragment makes it inflate fragment_search_rankings without an
        // onCreateView override.
        super(R.layout.fragment_search_rankings);
    }

    @Override
    public final Object generatedComponent() {
        // The null test is repeated inside the lock so that two racing threads create one manager,
        // not two.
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
        // Later calls find the wrapper already set and keep both it and the flag from the first
        // attach.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            disableGetContextFix = DimensionUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The flag starts false, so a detached fragment returns null; once the helper has set it
        // true, the fragment returns its existing wrapper even when detached.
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

    /** Looks the component up once per instance; the screen has no injected members. */
    public final void inject() {
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first, so the host context is available to the wrapper and the component
        // lookup.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned with a new wrapper so that inflated views see the fragment-aware
        // context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper frgContext = this.componentContext;
        // Holds on a first attach or when the wrapper's base activity is this activity; a
        // different activity fails the check with the message.
        DimensionUtils.checkAttachContext(frgContext == null || ComponentManager.getBaseActivity(frgContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Repeats the work of onAttach(Context) on the same attach; the null test and the injected
        // flag turn it into a no-op.
        inject();
    }
}
