/*
 * Backs the tracking map fragment with a component created on first use, a wrapped context and a
 * one-time inject step that installs an analytics tracker. Both onAttach overloads call
 * initContextWrapper and then inject. The inject method builds an ExploreAnalytics from
 * firebaseTrackerProvider, which it reaches through the component cast to ScreenComponent, and
 * passes it to setTracker. The activity overload first compares any existing wrapper's base
 * activity with the activity now attaching.
 */
package nu.veldezo.event_core.feature.tracking;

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

import app.analytics.FirebaseTracker;
import app.callbacks.ExploreAnalytics;
import app.di2.ScreenComponent;
import app.media.handlers.DimensionUtils;
import tracking.TrackingMapFragment_GeneratedInjector;

public abstract class Hilt_TrackingMapFragment extends Fragment implements
    GeneratedComponentManager {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;

  public boolean isHiltContext;

  public boolean injected = false;

  public Hilt_TrackingMapFragment() {
    // layout resource id
    super(2131558609);
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked null check avoids taking componentLock after creation. The locked recheck keeps
    // componentManager set to a single instance when threads race on the first call.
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
    // The superclass's default factory is handed to ViewModelFactories.createFactory together with
    // this fragment, and the result is returned in its place.
    return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      isHiltContext = DimensionUtils.shouldDisableGetContextFix(super.getContext());
    }
  }

  /**
   * The component must implement both TrackingMapFragment_GeneratedInjector and ScreenComponent
   * for the casts to succeed. setTracker receives a fresh ExploreAnalytics that wraps the tracker
   * from firebaseTrackerProvider.get() along with the constant 7.
   */
  public final void inject() {
    if (!injected) {
      // Set before the tracker is built, so a repeated attach never calls setTracker a second
      // time.
      injected = true;
      TrackingMapFragment_GeneratedInjector injector = (TrackingMapFragment_GeneratedInjector) this
          .generatedComponent();
      TrackingMapFragment fragment = (TrackingMapFragment) this;
      ScreenComponent appComponent = (ScreenComponent) injector;
      fragment.setTracker(new ExploreAnalytics((FirebaseTracker) appComponent.appComponent.firebaseTrackerProvider.get(), 7));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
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
    // The condition is true when no wrapper has been built yet, or when the wrapper's base
    // activity is the activity passed in.
    DimensionUtils.checkAttachContext(contextWrapper == null || ComponentManager.getBaseActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
