package nu.veldezo.event_core.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of fragment_profile_setup_start_number: the start number page of the profile
 * setup, as the first-commit app.dispatch2.StartNumberBinder builds it: the start number field,
 * the scan button, the action container with the continue button, and the title.
 */
public final class FragmentProfileSetupStartNumberBinding implements LayoutBinding {
  private final ScrollView rootView;

  public final EventButton continueBtn;

  public final ConstraintLayout actionContainer;

  public final ScrollView scrollView;

  public final EventButton scanBtn;

  public final IncludedLayoutBinding startNumberInput;

  public final TextView title;

  /** The action bar inside the container, looked up for the page's insets. */
  public final LinearLayout actionLayout;

  public FragmentProfileSetupStartNumberBinding(ScrollView rootView, EventButton continueBtn,
      ConstraintLayout actionContainer, ScrollView scrollView, EventButton scanBtn,
      IncludedLayoutBinding startNumberInput, TextView title) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.actionContainer = actionContainer;
    this.scrollView = scrollView;
    this.scanBtn = scanBtn;
    this.startNumberInput = startNumberInput;
    this.title = title;
    this.actionLayout = rootView.findViewById(R.id.action_layout);
  }

  /** The root view of the layout. */
  public ScrollView getRoot() {
    return rootView;
  }
}
