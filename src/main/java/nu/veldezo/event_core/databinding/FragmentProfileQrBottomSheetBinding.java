/*
 * Binds the views of the QR bottom sheet: the scrolling content with the code image, tag id,
 * description and progress, the done, copy and retry icons, a retry button, and the footer with
 * share. bind looks up twelve ids in the order the fields are declared. It stops at the first null
 * and throws with that id's resource name; otherwise it casts the root to LinearLayout and builds
 * the binding. Every field is final and set once.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_qr_bottom_sheet: the sheet with the profile's QR code: the scrolling content with the code, the tag id, description and loading indicator, the state icons, retry, and the footer with the share button.
 */
public final class FragmentProfileQrBottomSheetBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final NestedScrollView scrollView;

  public final LinearLayout parent;

  public final ImageView qr;

  /**
   * The field name stays tagID; it is bound from R.id.tag_i_d below.
   */
  public final TextView tagID;

  public final TextView description;

  public final ProgressBar progress;

  public final ImageView done;

  public final ImageView copy;

  public final ImageView retry;

  public final MaterialButton retryButton;

  public final LinearLayout footer;

  public final MaterialButton share;

  /**
   * Private, so instances exist only through bind, with all twelve children non-null.
   */
  private FragmentProfileQrBottomSheetBinding(LinearLayout rootView, NestedScrollView scrollView, LinearLayout parent, ImageView qr, TextView tagID, TextView description, ProgressBar progress, ImageView done, ImageView copy, ImageView retry, MaterialButton retryButton, LinearLayout footer, MaterialButton share) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.parent = parent;
    this.qr = qr;
    this.tagID = tagID;
    this.description = description;
    this.progress = progress;
    this.done = done;
    this.copy = copy;
    this.retry = retry;
    this.retryButton = retryButton;
    this.footer = footer;
    this.share = share;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_qr_bottom_sheet; throws if one of them is missing. */
  public static FragmentProfileQrBottomSheetBinding bind(View rootView) {
    // Tracks the id being resolved; the throw after the block reads it to name the view that was
    // not found.
    int id;
    // Any break leaves the labeled block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) break missingId;
      id = R.id.parent;
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) break missingId;
      id = R.id.qr;
      ImageView qr = rootView.findViewById(id);
      if (qr == null) break missingId;
      id = R.id.tag_i_d;
      TextView tagID = rootView.findViewById(id);
      if (tagID == null) break missingId;
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) break missingId;
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) break missingId;
      id = R.id.done;
      ImageView done = rootView.findViewById(id);
      if (done == null) break missingId;
      id = R.id.copy;
      ImageView copy = rootView.findViewById(id);
      if (copy == null) break missingId;
      // retry is an ImageView and retryButton a MaterialButton; both are required and are looked
      // up separately.
      id = R.id.retry;
      ImageView retry = rootView.findViewById(id);
      if (retry == null) break missingId;
      id = R.id.retry_button;
      MaterialButton retryButton = rootView.findViewById(id);
      if (retryButton == null) break missingId;
      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) break missingId;
      id = R.id.share;
      MaterialButton share = rootView.findViewById(id);
      if (share == null) break missingId;
      // Reached only when all twelve lookups succeeded; a root of another type fails the cast with
      // a ClassCastException. Example: an inflated sheet that lacks only footer breaks at that
      // check and never gets here.
      return new FragmentProfileQrBottomSheetBinding((LinearLayout) rootView, scrollView, parent, qr, tagID, description, progress, done, copy, retry, retryButton, footer, share);
    }
    // Resources.getResourceName gives the full package:type/entry name, which the exception text
    // uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
