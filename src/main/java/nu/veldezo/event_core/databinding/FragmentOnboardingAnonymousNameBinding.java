/*
 * Binds the three views of the anonymous-name onboarding page to typed fields once, by looking
 * each one up under the inflated root and failing fast with the resource name of the first one not
 * found.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;
import nu.veldezo.event_core.components.TextInputField;

/** View binding of fragment_onboarding_anonymous_name: the onboarding's name field, its close and skip buttons. */
public final class FragmentOnboardingAnonymousNameBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final TextInputField name;

  public final View close;

  public final TextView skip;

  private FragmentOnboardingAnonymousNameBinding(LinearLayout rootView, TextInputField name, View close, TextView skip) {
    this.rootView = rootView;
    this.name = name;
    this.close = close;
    this.skip = skip;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_onboarding_anonymous_name; throws if one of them is missing. */
  public static FragmentOnboardingAnonymousNameBinding bind(View rootView) {
    // Holds the id being searched, so after a break the message below names exactly the view that
    // came back null.
    int id;
    // Each break jumps past the return to the throw; only the path where all three lookups succeed
    // reaches the constructor.
    missingId: {
      id = R.id.name;
      TextInputField name = rootView.findViewById(id);
      if (name == null) break missingId;
      id = R.id.close;
      View close = rootView.findViewById(id);
      if (close == null) break missingId;
      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) break missingId;
      return new FragmentOnboardingAnonymousNameBinding((LinearLayout) rootView, name, close, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
