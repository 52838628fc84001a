package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_start_number_bottom_sheet: the sheet where the user links a
 * start number, with its title block, the description, the form with the start number field, the
 * progress shown while a number is sent, and the cancel and submit buttons.
 */
public final class FragmentProfileStartNumberBottomSheetBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final LinearLayout title;

  public final TextView description;

  public final LinearLayout formContainer;

  public final LayoutStartNumberFieldBinding inputLayout;

  public final ProgressBar progressBar;

  public final MaterialButton cancelButton;

  public final MaterialButton submitButton;

  /** profile: the views that the first-commit ProfileStartNumberObserver and click listener set: the title's text, the second (cancel) button and the input block with its status. */
  public final TextView titleText;

  public final MaterialButton secondaryButton;

  public final databinding.StartNumberLayoutBinding startNumberLayout;

  private FragmentProfileStartNumberBottomSheetBinding(LinearLayout rootView, LinearLayout title,
      TextView description, LinearLayout formContainer, LayoutStartNumberFieldBinding inputLayout,
      ProgressBar progressBar, MaterialButton cancelButton, MaterialButton submitButton) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.formContainer = formContainer;
    this.inputLayout = inputLayout;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.titleText = rootView.findViewById(R.id.title_text);
    this.secondaryButton = cancelButton;
    this.startNumberLayout = databinding.StartNumberLayoutBinding.bind(inputLayout.getRoot());
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_start_number_bottom_sheet; throws if one of them is missing. */
  public static FragmentProfileStartNumberBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) break missingId;
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) break missingId;
      id = R.id.form_container;
      LinearLayout formContainer = rootView.findViewById(id);
      if (formContainer == null) break missingId;
      id = R.id.input_layout;
      View inputLayoutView = rootView.findViewById(id);
      if (inputLayoutView == null) break missingId;
      LayoutStartNumberFieldBinding inputLayout = LayoutStartNumberFieldBinding.bind(inputLayoutView);
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) break missingId;
      id = R.id.cancel_button;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) break missingId;
      id = R.id.submit_button;
      MaterialButton submitButton = rootView.findViewById(id);
      if (submitButton == null) break missingId;
      return new FragmentProfileStartNumberBottomSheetBinding((LinearLayout) rootView, title, description, formContainer, inputLayout, progressBar, cancelButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
