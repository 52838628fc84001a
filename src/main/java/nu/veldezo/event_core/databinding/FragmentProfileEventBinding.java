/*
 * Collects the views of an event's profile page into final fields, resolved once from the inflated
 * root by bind. bind walks thirteen ids in a fixed order, from the app bar down to the updates
 * list, and keeps the current id in a local so a failed lookup can be reported by name. On success
 * it casts the root to LinearLayout and calls the private constructor. Fields are assigned only
 * there and never reassigned, so a binding stays tied to one inflated view tree.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import binding.LayoutBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_event: the profile page of an event: the collapsing app bar with the scroll indicator, the entity's name and details with their buttons (save, share, settings, data privacy, website, Facebook, Instagram), and the pull-to-refresh list of its updates.
 */
public final class FragmentProfileEventBinding implements LayoutBinding {
  /**
   * Private; getRoot is the only way to reach it, typed as the LinearLayout that the cast in bind
   * produces.
   */
  private final LinearLayout rootView;

  public final AppBarLayout appbar;

  public final ImageView scrollIndicatorIcon;

  public final LinearLayout entityData;

  public final TextView name;

  public final MaterialButton save;

  public final MaterialButton shareProfile;

  public final MaterialButton settings;

  public final MaterialButton dataPrivacy;

  public final MaterialButton website;

  public final MaterialButton socialFacebook;

  public final MaterialButton socialInsta;

  /**
   * The refresh layout and the updates list are looked up separately, so code can drive the
   * spinner and the list independently.
   */
  public final SwipeRefreshLayout profileRefresh;

  public final RecyclerView updates;

  /**
   * Private, so only bind creates instances, and only after all thirteen children were found.
   */
  private FragmentProfileEventBinding(LinearLayout rootView, AppBarLayout appbar, ImageView scrollIndicatorIcon, LinearLayout entityData, TextView name, MaterialButton save, MaterialButton shareProfile, MaterialButton settings, MaterialButton dataPrivacy, MaterialButton website, MaterialButton socialFacebook, MaterialButton socialInsta, SwipeRefreshLayout profileRefresh, RecyclerView updates) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.scrollIndicatorIcon = scrollIndicatorIcon;
    this.entityData = entityData;
    this.name = name;
    this.save = save;
    this.shareProfile = shareProfile;
    this.settings = settings;
    this.dataPrivacy = dataPrivacy;
    this.website = website;
    this.socialFacebook = socialFacebook;
    this.socialInsta = socialInsta;
    this.profileRefresh = profileRefresh;
    this.updates = updates;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_event; throws if one of them is missing. */
  public static FragmentProfileEventBinding bind(View rootView) {
    // Reassigned before each lookup; after a break it names the id whose lookup failed.
    int id;
    // Each null check breaks out of this labeled block to the throw, skipping the constructor
    // call.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) break missingId;
      id = R.id.scroll_indicator_icon;
      ImageView scrollIndicatorIcon = rootView.findViewById(id);
      if (scrollIndicatorIcon == null) break missingId;
      id = R.id.entity_data;
      LinearLayout entityData = rootView.findViewById(id);
      if (entityData == null) break missingId;
      // R.id.name is also looked up by other bindings here; findViewById searches only this root
      // and its descendants, so it resolves within this page.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) break missingId;
      id = R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) break missingId;
      id = R.id.share_profile;
      MaterialButton shareProfile = rootView.findViewById(id);
      if (shareProfile == null) break missingId;
      id = R.id.settings;
      MaterialButton settings = rootView.findViewById(id);
      if (settings == null) break missingId;
      id = R.id.data_privacy;
      MaterialButton dataPrivacy = rootView.findViewById(id);
      if (dataPrivacy == null) break missingId;
      id = R.id.website;
      MaterialButton website = rootView.findViewById(id);
      if (website == null) break missingId;
      id = R.id.social_facebook;
      MaterialButton socialFacebook = rootView.findViewById(id);
      if (socialFacebook == null) break missingId;
      id = R.id.social_insta;
      MaterialButton socialInsta = rootView.findViewById(id);
      if (socialInsta == null) break missingId;
      id = R.id.profile_refresh;
      SwipeRefreshLayout profileRefresh = rootView.findViewById(id);
      if (profileRefresh == null) break missingId;
      id = R.id.updates;
      RecyclerView updates = rootView.findViewById(id);
      if (updates == null) break missingId;
      // Example: with all thirteen found, the binding is returned; if only social_insta were
      // absent, the socialInsta check breaks and the throw reports that id.
      return new FragmentProfileEventBinding((LinearLayout) rootView, appbar, scrollIndicatorIcon, entityData, name, save, shareProfile, settings, dataPrivacy, website, socialFacebook, socialInsta, profileRefresh, updates);
    }
    // The message is built from the resource name of the failing id, in the form Missing required
    // view with ID: package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
