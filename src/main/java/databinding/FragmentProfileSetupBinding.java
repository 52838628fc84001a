package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;
import nu.veldezo.event_core.components.PageIndicatorView;

/**
 * View binding of fragment_profile_setup: the host of the profile setup pages, with the pager of the pages, the page indicator and the back and next buttons.
 */
public final class FragmentProfileSetupBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final ViewPager2 vpSetupPages;

  /** profile: the pager under the name the setup's first-commit click listener reads. */
  public final ViewPager2 viewPager;

  public final PageIndicatorView pageIndicator;

  public final MaterialButton backButton;

  public final MaterialButton nextButton;

  private FragmentProfileSetupBinding(LinearLayout rootView, ViewPager2 vpSetupPages, PageIndicatorView pageIndicator, MaterialButton backButton, MaterialButton nextButton) {
    this.rootView = rootView;
    this.vpSetupPages = vpSetupPages;
    this.viewPager = vpSetupPages;
    this.pageIndicator = pageIndicator;
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_setup; throws if one of them is missing. */
  public static FragmentProfileSetupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.vp_setup_pages;
      ViewPager2 vpSetupPages = rootView.findViewById(id);
      if (vpSetupPages == null) break missingId;
      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) break missingId;
      id = R.id.back_button;
      MaterialButton backButton = rootView.findViewById(id);
      if (backButton == null) break missingId;
      id = R.id.next_button;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) break missingId;
      return new FragmentProfileSetupBinding((LinearLayout) rootView, vpSetupPages, pageIndicator, backButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
