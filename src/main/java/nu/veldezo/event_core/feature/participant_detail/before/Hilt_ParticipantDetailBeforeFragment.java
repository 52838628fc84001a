/*
 * Both onAttach overloads build the context wrapper once and then set the injected flag, so the
 * wrapper always exists before injection is recorded. getContext hands out that wrapper and builds
 * it on demand. The Activity overload first checks any earlier wrapper against the incoming
 * activity. contextWrapper and isHiltContext are set together and never reset, while
 * componentManager is built lazily under a lock.
 */
package nu.veldezo.event_core.feature.participant_detail.before;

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
 * Hilt base of ParticipantDetailBeforeFragment: inflates fragment_participant_detail_before, gives the
 * fragment its component and view-model factory, and wraps its context. The fragment has no
 * injected fields, so inject() only records that injection ran.
 */
public abstract class Hilt_ParticipantDetailBeforeFragment extends Fragment implements
    GeneratedComponentManager {
  /**
   * Volatile, so a thread that skips the lock in generatedComponent still sees the finished
   * manager.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;

  public boolean isHiltContext;

  public boolean injected = false;

  public Hilt_ParticipantDetailBeforeFragment() {
    super(R.layout.fragment_participant_detail_before);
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
    return componentManager.getComponent();
  }

  @Override
  public final Context getContext() {
    // Example: before the first attach, super.getContext() is null and isHiltContext is false, so
    // this returns null. Once the wrapper exists with isHiltContext true, a detached fragment
    // still gets that same wrapper.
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
      // Reads super.getContext(), because the overridden getContext would call back into this
      // method before the field is set.
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      isHiltContext = DimensionUtils.shouldDisableGetContextFix(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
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
    // Builds a fresh wrapper over the inflater on every call rather than reusing the stored
    // contextWrapper.
    return original.cloneInContext(new FragmentContextWrapper(original, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Reads the field before initContextWrapper runs. On the first attach it is null and the
    // condition holds; afterwards the wrapper's base activity must be this very activity instance.
    DimensionUtils.checkAttachContext(contextWrapper == null || ComponentManager.getBaseActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
