/*
 * Gives the settings screen its dependency-injection plumbing. On attach, the host context is
 * wrapped once in a FragmentContextWrapper, and the screen component is built lazily and used once
 * to set the fragment's email helper and analytics. View models come from a factory layered over
 * the default one. Both onAttach overloads run the same wrap-then-inject order, and guard flags
 * turn the second run into a no-op.
 */
package nu.veldezo.event_core.feature.settings;

import hilt.activity.ComponentManager;
import hilt.activity.FragmentContextWrapper;

import components.GeneratedComponentManager;

import orchid.OrchidInjector;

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
 * Hilt base of SettingsFragment: the fragment context wrapper, the view-model factory of the
 * view-model component, and the injection through the screen component.
 */
public abstract class Hilt_SettingsFragment extends Fragment implements
    GeneratedComponentManager {
  /**
   * Volatile, so a manager that one thread publishes under componentLock is seen fully built by
   * threads reading it outside the lock.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;

  public boolean isHiltContext;

  public boolean injected = false;

  /**
   * Passing the layout resource to Fragment's constructor makes the base class inflate that layout
   * for the view.
   */
  public Hilt_SettingsFragment() {
    super(R.layout.fragment_settings);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the unlocked test skips locking once the manager exists, and the locked test
    // stops two racing threads from each creating one.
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
    // Once isHiltContext is true, the wrapper is still returned after the host context is gone.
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
    if (contextWrapper == null) {
      // Only the first call builds the wrapper, so getContext and both onAttach overloads share
      // one instance.
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      isHiltContext = DimensionUtils.shouldDisableGetContextFix(super.getContext());
    }
  }

  public final void inject() {
    // The screen component injects this screen.
    if (!injected) {
      // Set before resolving, so the second onAttach overload never injects again.
      injected = true;
      OrchidInjector injector = (OrchidInjector) this.generatedComponent();
      // settingslist: the feedback mail's helper over the timeline repository, and the tracker.
      app.di2.AppComponent appComponent = ((app.di2.ScreenComponent) injector).appComponent;
      // Throws ClassCastException if any class other than SettingsFragment extends this base.
      SettingsFragment fragment = (SettingsFragment) this;
      fragment.layoutHelper = new helpers.EmailHelper(appComponent.timelineRepositoryProvider.get());
      fragment.analytics = new app.callbacks.ExploreAnalytics((app.analytics.FirebaseTracker) appComponent.firebaseTrackerProvider.get(), 3);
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
    // Passes only when no wrapper exists yet or the wrapper's base activity is this same activity,
    // so reattaching to a different activity fails the check.
    DimensionUtils.checkAttachContext(contextWrapper == null || ComponentManager.getBaseActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
