/*
 * Backs the start number info bottom sheet with a component created on first use, a wrapped
 * context and injection done once. Each onAttach overload builds the context wrapper before
 * checking injected. getContext returns the wrapper once one can be built, and onGetLayoutInflater
 * clones the inflater into a FragmentContextWrapper for this fragment. Before it reuses the
 * existing wrapper, the activity overload compares that wrapper's base activity with the activity
 * passed in.
 */
package nu.veldezo.event_core.feature.start_number_info;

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

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;
import startnumber.StartNumberInfoInjector;

public abstract class Hilt_StartNumberInfoBottomSheetFragment extends EventBaseBottomSheetFragment
		implements GeneratedComponentManager {

	public volatile ComponentManager componentManager;
	public final Object componentLock = new Object();
	public FragmentContextWrapper contextWrapper;
	public boolean isHiltContext;
	public boolean injected = false;

	public Hilt_StartNumberInfoBottomSheetFragment() {
		// layout resource id
		super(2131558605);
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the outer check skips the lock once a manager exists, and the
		// inner check stops two threads that both saw null from each creating a manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		if (super.getContext() == null && !isHiltContext) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Runs before the injected check, so the wrapper exists even on a repeat attach where
		// injection is skipped.
		initContextWrapper();
		if (!injected) {
			// The flag flips before the component is fetched, so if the cast below throws, later
			// attaches still skip this block.
			injected = true;
			StartNumberInfoInjector injector = (StartNumberInfoInjector)generatedComponent();
			StartNumberInfoBottomSheetFragment fragment = ((StartNumberInfoBottomSheetFragment) this);
			injector.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
		return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = new FragmentContextWrapper(super.getContext(), this);
			isHiltContext = DimensionUtils.shouldDisableGetContextFix(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper fragmentContextWrapper = contextWrapper;
		// The condition holds when no wrapper has been built yet, or when the wrapper's base
		// activity is the same object as the activity now attaching; a different activity makes it
		// false.
		DimensionUtils.checkAttachContext(fragmentContextWrapper == null || ComponentManager.getBaseActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			StartNumberInfoInjector injector = (StartNumberInfoInjector)generatedComponent();
			StartNumberInfoBottomSheetFragment fragment = ((StartNumberInfoBottomSheetFragment) this);
			injector.getClass();
		}
	}
}
