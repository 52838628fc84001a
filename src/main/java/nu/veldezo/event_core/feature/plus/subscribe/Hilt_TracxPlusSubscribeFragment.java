/*
 * Provides the Hilt setup that TracxPlusSubscribeFragment extends, with no layout of its own.
 * Either onAttach overload wraps the host context in a FragmentContextWrapper and then calls
 * inject(). inject() reads the app component's Firebase tracker provider through the screen
 * component and stores a new SubscribeTracker in the subclass's subscribeTracker field. Because of
 * this, the tracker exists only after the first attach. getContext(), the layout inflater and the
 * view-model factory are all routed through the Hilt setup.
 */
package nu.veldezo.event_core.feature.plus.subscribe;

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
import app.di2.ScreenComponent;
import app.media.handlers.DimensionUtils;

import subscription.SubscribeTracker;

/**
 * The Hilt base of TracxPlusSubscribeFragment: a fragment inside the Hilt component. inject() gives
 * the fragment its subscribeTracker, once the component exists.
 */
public abstract class Hilt_TracxPlusSubscribeFragment extends Fragment implements
    GeneratedComponentManager {
  /**
   * Created lazily under componentLock, never replaced; volatile so the check outside the lock is
   * reliable.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;

  public boolean isHiltContext;

  /**
   * Guards the single SubscribeTracker assignment; without it, each onAttach overload would build
   * its own tracker and the second would replace the first.
   */
  public boolean injected = false;

  public Hilt_TracxPlusSubscribeFragment() {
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
    // Null is returned when the fragment has no host context, unless the
    // shouldDisableGetContextFix flag was set when the wrapper was built.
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

  public final void initContextWrapper() {
    // Only the first call creates the wrapper and sets the flag, both from the same
    // super.getContext().
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      isHiltContext = DimensionUtils.shouldDisableGetContextFix(super.getContext());
    }
  }

  public final void inject() {
    // Both onAttach overloads call this; the flag makes the component lookup run once.
    if (!injected) {
      injected = true;
      // The component must be a ScreenComponent, which gives access to appComponent; the tracker
      // is fetched from its provider at this point, during attach.
      ScreenComponent component = (ScreenComponent) generatedComponent();
      ((TracxPlusSubscribeFragment) this).subscribeTracker =
          new SubscribeTracker((FirebaseTracker) component.appComponent.firebaseTrackerProvider.get());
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
    LayoutInflater original = super.onGetLayoutInflater(bundle);
    // The clone keeps the inflater's settings and swaps its context for a new wrapper around the
    // inflater's own context.
    return original.cloneInContext(new FragmentContextWrapper(original, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Passes when there is no wrapper yet or when the wrapper's base activity is this activity;
    // any other activity makes the check fail.
    DimensionUtils.checkAttachContext(contextWrapper == null || ComponentManager.getBaseActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
