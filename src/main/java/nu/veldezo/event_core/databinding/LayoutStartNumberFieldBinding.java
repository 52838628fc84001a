package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;

/**
 * View binding of layout_start_number_field: the start number field of the link sheet, its
 * container and the edit text inside it.
 */
public final class LayoutStartNumberFieldBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final View inputContainer;

  public final View textInputEditText;

  private LayoutStartNumberFieldBinding(LinearLayout rootView, View inputContainer, View textInputEditText) {
    this.rootView = rootView;
    this.inputContainer = inputContainer;
    this.textInputEditText = textInputEditText;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated layout_start_number_field; throws if one of them is missing. */
  public static LayoutStartNumberFieldBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.input_container;
      View inputContainer = rootView.findViewById(id);
      if (inputContainer == null) break missingId;
      id = R.id.text_input_edit_text;
      View textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) break missingId;
      return new LayoutStartNumberFieldBinding((LinearLayout) rootView, inputContainer, textInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
