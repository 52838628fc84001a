/*
 * Prepares the timetable fragment with a component created on first use, a wrapped context and a
 * once-only injection block. Each onAttach overload calls initContextWrapper before testing
 * injected. getContext hands out the wrapper, and onGetLayoutInflater clones the inflater into a
 * new FragmentContextWrapper. The activity overload first checks that any existing wrapper's base
 * activity is the one now attaching.
 */
package nu.veldezo.event_core.feature.timetable;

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
import app.timetable.TimetableInjector;

public abstract class Hilt_TimetableFragment extends Fragment implements GeneratedComponentManager {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;

  public boolean isHiltContext;

  public boolean injected = false;

  public Hilt_TimetableFragment() {
    // layout resource id
    super(2131558608);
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
    // Returns null only when both super.getContext() is null and isHiltContext is false; in every
    // other case it builds the wrapper if needed and returns it.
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

  /**
   * Builds the wrapper only while contextWrapper is null. Later calls keep the first wrapper and
   * the isHiltContext value that was read from that same super context.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      isHiltContext = DimensionUtils.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is shared with the activity overload, so whichever overload runs first does the
    // injection and the other one skips it.
    if (!injected) {
      injected = true;
      TimetableInjector injector = (TimetableInjector) generatedComponent();
      TimetableFragment fragment = ((TimetableFragment) this);
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater original = getLayoutInflater(bundle);
    return original.cloneInContext(new FragmentContextWrapper(original, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition is true when no wrapper exists yet, or when the wrapper's base activity
    // matches the activity argument.
    DimensionUtils.checkAttachContext(contextWrapper == null || ComponentManager.getBaseActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      TimetableInjector injector = (TimetableInjector) generatedComponent();
      TimetableFragment fragment = ((TimetableFragment) this);
      injector.getClass();
    }
  }
}
