/*
 * Supplies the sponsor list bottom sheet with a component that is built on first use, a wrapped
 * context and injection that runs once. Both onAttach overloads first call initContextWrapper and
 * then enter the block guarded by injected, so whichever overload runs first does the injection.
 * getContext and onGetLayoutInflater both hand out FragmentContextWrapper instances that are tied
 * to this fragment. The activity overload first compares the activity behind any existing wrapper
 * with the new activity.
 */
package nu.veldezo.event_core.feature.sponsor;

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
import ui.cards.SponsorListInjector;

public abstract class Hilt_SponsorListBottomSheetFragment extends EventBaseBottomSheetFragment
		implements GeneratedComponentManager {

	/**
	 * Created on the first generatedComponent call. The field is volatile so that the unlocked
	 * null check sees a manager that another thread has already published under componentLock.
	 */
	public volatile ComponentManager componentManager;
	public final Object componentLock = new Object();
	public FragmentContextWrapper contextWrapper;
	/**
	 * Set only together with contextWrapper, from DimensionUtils.shouldDisableGetContextFix. When
	 * it is true, getContext keeps returning the wrapper even while super.getContext() is null.
	 */
	public boolean isHiltContext;
	/**
	 * Shared by both onAttach overloads, so the injection block runs at most once for each
	 * instance, even if attach is repeated.
	 */
	public boolean injected = false;

	public Hilt_SponsorListBottomSheetFragment() {
		// layout resource id
		super(R.layout.fragment_sponsor_list_bottom_sheet);
	}

	@Override
	public final Object generatedComponent() {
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
		// Example: before the first attach, super.getContext() is null and isHiltContext is still
		// false, so this returns null rather than building a wrapper around a null base.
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
			SponsorListInjector injector = (SponsorListInjector)generatedComponent();
			SponsorListBottomSheetFragment fragment = ((SponsorListBottomSheetFragment) this);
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
		DimensionUtils.checkAttachContext(fragmentContextWrapper == null || ComponentManager.getBaseActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			SponsorListInjector injector = (SponsorListInjector)generatedComponent();
			SponsorListBottomSheetFragment fragment = ((SponsorListBottomSheetFragment) this);
			injector.getClass();
		}
	}
}
