package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_settings_features: the features screen: its back button and the list of feature switches.
 */
public final class FragmentSettingsFeaturesBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final ImageButton backButton;

  public final RecyclerView recyclerView;

  private FragmentSettingsFeaturesBinding(LinearLayout rootView, ImageButton backButton, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_settings_features; throws if one of them is missing. */
  public static FragmentSettingsFeaturesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) break missingId;
      return new FragmentSettingsFeaturesBinding((LinearLayout) rootView, backButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
