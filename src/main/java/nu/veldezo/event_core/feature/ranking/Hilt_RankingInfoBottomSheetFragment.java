/*
 * Gives this ranking info sheet a Hilt component built on first use and routes its context, layout
 * inflater and default view-model factory through it. The context wrapper is made once, on the
 * first attach or on a getContext call while attached, and is kept after that. onAttach(Activity)
 * verifies that a repeated attach targets the activity the wrapper was built on. Building the
 * component manager is locked because generatedComponent may run on several threads.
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

import androidx.lifecycle.ViewModelProvider;

import app.media.handlers.DimensionUtils;

import nu.veldezo.event_core.R;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

/**
 * The Hilt base of RankingInfoBottomSheetFragment: it inflates fragment_ranking_info_bottom_sheet, gives the sheet its component and the Hilt view-model
 * factory, and wraps its context. The sheet has no injected fields.
 */
public abstract class Hilt_RankingInfoBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Volatile, so a read outside the lock sees either null or a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    public Hilt_RankingInfoBottomSheetFragment() {
        // The layout id goes to the base sheet, which does the inflating.
        super(R.layout.fragment_ranking_info_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // The second null test inside the lock keeps two racing threads from each creating a
        // manager.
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
        // Runs its body only once per instance, so a later attach keeps the first wrapper and
        // flag.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = DimensionUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Until the flag is set the answer is null whenever the sheet is detached; with the flag
        // true, a detached sheet still returns its earlier wrapper.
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
        // super first, so super.getContext() already holds the host context when the wrapper is
        // made.
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater is cloned with its own wrapper, so inflated views get the fragment-aware
        // context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper frgContext = this.componentContext;
        // True for a first attach (no wrapper yet) or when the wrapper's base activity equals this
        // activity; a different activity fails the check with the message.
        DimensionUtils.checkAttachContext(frgContext == null || ComponentManager.getBaseActivity(frgContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // onAttach(Context) already ran this on the same attach; the null test skips the repeat.
        initializeComponentContext();
    }
}
