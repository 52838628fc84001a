/*
 * Supplies the race detail bottom sheet with a component created on first use, a wrapped context
 * and injection that runs once. Both onAttach overloads call initContextWrapper before the block
 * guarded by injected. getContext and onGetLayoutInflater hand out FragmentContextWrapper
 * instances tied to this fragment. The activity overload first compares the activity behind any
 * existing wrapper with the new one.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail;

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
import app.ui.poi.RaceDetailInjector;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_RaceDetailBottomSheetFragment extends EventBaseBottomSheetFragment
		implements GeneratedComponentManager {

	public volatile ComponentManager componentManager;
	public final Object componentLock = new Object();
	public FragmentContextWrapper contextWrapper;
	public boolean isHiltContext;
	public boolean injected = false;

	public Hilt_RaceDetailBottomSheetFragment() {
		// layout resource id
		super(2131558565);
	}

	@Override
	public final Object generatedComponent() {
		// The first check skips locking once the manager exists. The second check, made under
		// componentLock, keeps racing threads from each creating their own manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ComponentManager(this);
				}
			}
		}
		// Calls getComponent() on the shared manager, so every caller works with components from
		// the same ComponentManager.
		return componentManager.getComponent();
	}

	@Override
	public final Context getContext() {
		// Example: after the first attach sets isHiltContext to true, a later moment when
		// super.getContext() is null still returns the cached wrapper rather than null.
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
		initContextWrapper();
		if (!injected) {
			injected = true;
			RaceDetailInjector injector = (RaceDetailInjector)generatedComponent();
			RaceDetailBottomSheetFragment fragment = ((RaceDetailBottomSheetFragment) this);
			injector.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		// Starts from the superclass inflater and clones it with a new FragmentContextWrapper, so
		// views inflated here see the wrapped context of this fragment.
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
		// The condition holds when contextWrapper is still null, or when its base activity is the
		// same object as the activity now attaching.
		DimensionUtils.checkAttachContext(fragmentContextWrapper == null || ComponentManager.getBaseActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			RaceDetailInjector injector = (RaceDetailInjector)generatedComponent();
			RaceDetailBottomSheetFragment fragment = ((RaceDetailBottomSheetFragment) this);
			injector.getClass();
		}
	}
}
