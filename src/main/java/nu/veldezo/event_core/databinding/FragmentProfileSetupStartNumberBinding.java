package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_setup_start_number: the start number page of the profile
 * setup, with the start number field, the scan button and, in its action bar, the continue button.
 */
public final class FragmentProfileSetupStartNumberBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final LayoutStartNumberInputBinding startNumberInput;

  public final MaterialButton scanBtn;

  public final LinearLayout actionLayout;

  public final MaterialButton continueBtn;

  private FragmentProfileSetupStartNumberBinding(LinearLayout rootView,
      LayoutStartNumberInputBinding startNumberInput, MaterialButton scanBtn,
      LinearLayout actionLayout, MaterialButton continueBtn) {
    this.rootView = rootView;
    this.startNumberInput = startNumberInput;
    this.scanBtn = scanBtn;
    this.actionLayout = actionLayout;
    this.continueBtn = continueBtn;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_setup_start_number; throws if one of them is missing. */
  public static FragmentProfileSetupStartNumberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.start_number_input;
      View startNumberInputView = rootView.findViewById(id);
      if (startNumberInputView == null) break missingId;
      LayoutStartNumberInputBinding startNumberInput = LayoutStartNumberInputBinding.bind(startNumberInputView);
      id = R.id.scan_btn;
      MaterialButton scanBtn = rootView.findViewById(id);
      if (scanBtn == null) break missingId;
      id = R.id.action_layout;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) break missingId;
      id = R.id.continue_btn;
      MaterialButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) break missingId;
      return new FragmentProfileSetupStartNumberBinding((LinearLayout) rootView, startNumberInput, scanBtn, actionLayout, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
