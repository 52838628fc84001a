/*
 * Places a bottom sheet dialog fragment inside the Hilt component. On either attach callback the
 * host context is wrapped in a FragmentContextWrapper, then inject() requests the component once.
 * getContext() and onGetLayoutInflater() hand out wrapped contexts, and the default view model
 * factory is passed through ViewModelFactories.
 */
package nu.veldezo.event_core.feature.weather;

import hilt.activity.ComponentManager;
import hilt.activity.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodel.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.media.handlers.DimensionUtils;

/**
 * The Hilt base of WeatherForecastBottomSheet: a bottom sheet dialog inside the Hilt component. WeatherForecastBottomSheet has no injected fields, so inject() only marks the
 * instance as injected once the component exists.
 */
public abstract class Hilt_WeatherForecastBottomSheet extends BottomSheetDialogFragment implements
    GeneratedComponentManager {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Built once by initContextWrapper and never reset here, so later attaches reuse the first
   * wrapper.
   */
  public FragmentContextWrapper contextWrapper;

  /**
   * Set only when the wrapper is built; while true, getContext returns the wrapper even after the
   * fragment's own context is null.
   */
  public boolean isHiltContext;

  public boolean injected = false;

  public Hilt_WeatherForecastBottomSheet() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field keeps this to one ComponentManager per
    // fragment.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.getComponent();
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
    // The fragment's default factory is handed to ViewModelFactories, and the factory it returns
    // is the one used.
    return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      isHiltContext = DimensionUtils.shouldDisableGetContextFix(super.getContext());
    }
  }

  public final void inject() {
    // Both onAttach overloads call this; the flag makes the component lookup run once.
    if (!injected) {
      injected = true;
      generatedComponent();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is set when the wrapper is built from
    // it.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater original = super.onGetLayoutInflater(bundle);
    // Views inflated through the clone get a fresh FragmentContextWrapper around the original
    // inflater.
    return original.cloneInContext(new FragmentContextWrapper(original, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Compared before initContextWrapper, while the field still holds an earlier attach's wrapper;
    // a different activity fails the check, since that wrapper would otherwise be kept.
    DimensionUtils.checkAttachContext(contextWrapper == null || ComponentManager.getBaseActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
