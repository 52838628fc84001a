package nu.veldezo.event_core.databinding;

import android.view.View;
import binding.LayoutBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import nu.veldezo.event_core.R;

/**
 * View binding of layout_start_number_input: the start number field, its text input layout as the
 * root and the edit text inside it.
 */
public final class IncludedLayoutBinding implements LayoutBinding {
  private final TextInputLayout rootView;

  public final TextInputEditText content;

  private IncludedLayoutBinding(TextInputLayout rootView, TextInputEditText content) {
    this.rootView = rootView;
    this.content = content;
  }

  /** The root view of the layout. */
  public TextInputLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated layout_start_number_input; throws if one of them is missing. */
  public static IncludedLayoutBinding bind(View rootView) {
    int id = R.id.content;
    TextInputEditText content = rootView.findViewById(id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new IncludedLayoutBinding((TextInputLayout) rootView, content);
  }
}
