package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import app.ui.callbacks.ViewBindingFunction;
import binding.LayoutBinding;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of fragment_selfie_create_profile_bottom_sheet: the sheet that offers to create a profile for selfies: its animated container, the confirm button and the description with links.
 */
public final class FragmentSelfieCreateProfileBottomSheetBinding implements LayoutBinding {
  private final NestedScrollView rootView;

  public final LinearLayout container;

  public final EventButton btnConfirm;

  public final TextView tvDescription;

  public FragmentSelfieCreateProfileBottomSheetBinding(NestedScrollView rootView, LinearLayout container, EventButton btnConfirm, TextView tvDescription) {
    this.rootView = rootView;
    this.container = container;
    this.btnConfirm = btnConfirm;
    this.tvDescription = tvDescription;
  }

  /** The root view of the layout. */
  public NestedScrollView getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_selfie_create_profile_bottom_sheet (the first-commit ViewBindingFunction); throws if one of them is missing. */
  public static FragmentSelfieCreateProfileBottomSheetBinding bind(View rootView) {
    return (FragmentSelfieCreateProfileBottomSheetBinding) ViewBindingFunction.INSTANCE.invoke(rootView);
  }
}
