package nu.veldezo.event_core.feature.participant_detail;

import hilt.activity.ComponentManager;
import hilt.activity.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodel.ViewModelFactories;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.crop.u_2;
import app.media.handlers.DimensionUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import nu.veldezo.event_core.R;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import y2.H_2;

/**
 * Hilt base of ParticipantDetailBottomSheetFragment: inflates fragment_participant_detail_bottom_sheet,
 * gives the sheet its component and view-model factory, and wraps its context. It also holds what
 * the sheet's handlers reach on it: the sheet's navigation controller, made on first use, and the
 * notice shown when the user may not follow the participant here.
 */
public abstract class Hilt_ParticipantDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements
    GeneratedComponentManager {
  /**
   * The delegated-property table that the shrunk handlers read before they act; the Kotlin sheet
   * keeps its own, so none are listed here.
   */
  public static final u_2[] delegatedProperties = new u_2[0];

  public volatile ComponentManager hiltComponentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;

  public boolean isHiltContext;

  public boolean injected = false;

  /** The navigation controller of the sheet, found from its host on first use. */
  public final Lazy<H_2> componentManager =
      LazyKt.lazy(() -> new H_2(NavHostFragment.findNavController(this)));

  /**
   * The notice that following needs a membership of the event, built on first use; shown when
   * the event offers no membership page to open.
   */
  public final Lazy<AlertDialog> lazyCallback = LazyKt.lazy(() ->
      new AlertDialog.Builder(requireContext())
          .setTitle(R.string.participant_detail_follow_unavailable_title)
          .setMessage(R.string.participant_detail_follow_unavailable_desc)
          .setPositiveButton(android.R.string.ok, null)
          .create());

  public Hilt_ParticipantDetailBottomSheetFragment() {
    super(R.layout.fragment_participant_detail_bottom_sheet);
  }

  @Override
  public final Object generatedComponent() {
    if (hiltComponentManager == null) {
      synchronized (componentLock) {
        if (hiltComponentManager == null) {
          hiltComponentManager = new ComponentManager(this);
        }
      }
    }
    return hiltComponentManager.getComponent();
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

  public final void initContextWrapper() {
    if (contextWrapper == null) {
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
    LayoutInflater original = super.onGetLayoutInflater(bundle);
    return original.cloneInContext(new FragmentContextWrapper(original, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    DimensionUtils.checkAttachContext(contextWrapper == null || ComponentManager.getBaseActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
