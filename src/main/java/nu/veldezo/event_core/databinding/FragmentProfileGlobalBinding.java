/*
 * Groups the views of the signed-in profile screen under one object whose fields are set once in
 * the public constructor, including a nested CardRootBinding for the profile card. bind does no
 * lookups itself: it hands the root to GlobalProfileBinder.bindFunction and returns what that
 * produces.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.profile.GlobalProfileBinder;
import binding.LayoutBinding;
import com.google.android.material.appbar.AppBarLayout;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/** View binding of fragment_profile_global: the signed-in user's profile, its header, toolbar buttons and event rows. */
public final class FragmentProfileGlobalBinding implements LayoutBinding {
  /**
   * Has the same type as profileRefresh; the constructor takes the two separately and does not
   * require them to be the same view.
   */
  private final EventSwipeRefreshLayout rootView;
  public final FrameLayout header;
  public final AppBarLayout appbar;
  public final ImageView notifications;
  public final CardView avatarCard;
  public final ImageView settings;
  public final ConstraintLayout headerContent;
  public final View deleteAccount;
  /**
   * A binding of its own rather than a view, so the card's children are reached through it.
   */
  public final CardRootBinding profileCard;
  public final RecyclerView events;
  public final TextView eventsHeader;
  public final TextView signOut;
  public final LinearLayout bottomPanel;
  public final TextView shortName;
  public final LinearLayout eventsContainer;
  public final LinearLayout eventsEmptyGroup;
  public final EventSwipeRefreshLayout profileRefresh;

  /**
   * Public, so instances can be built outside this class; each argument is stored as given, with
   * no null check.
   */
  public FragmentProfileGlobalBinding(EventSwipeRefreshLayout rootView, FrameLayout header, AppBarLayout appbar,
      ImageView notifications, CardView avatarCard, ImageView settings, ConstraintLayout headerContent,
      View deleteAccount, CardRootBinding profileCard, RecyclerView events, TextView eventsHeader, TextView signOut,
      LinearLayout bottomPanel, TextView shortName, LinearLayout eventsContainer, LinearLayout eventsEmptyGroup,
      EventSwipeRefreshLayout profileRefresh) {
    this.rootView = rootView;
    this.header = header;
    this.appbar = appbar;
    this.notifications = notifications;
    this.avatarCard = avatarCard;
    this.settings = settings;
    this.headerContent = headerContent;
    this.deleteAccount = deleteAccount;
    this.profileCard = profileCard;
    this.events = events;
    this.eventsHeader = eventsHeader;
    this.signOut = signOut;
    this.bottomPanel = bottomPanel;
    this.shortName = shortName;
    this.eventsContainer = eventsContainer;
    this.eventsEmptyGroup = eventsEmptyGroup;
    this.profileRefresh = profileRefresh;
  }

  public EventSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_global through the first-commit bind function. */
  public static FragmentProfileGlobalBinding bind(View rootView) {
    // The result is returned as is; whether and how a lookup can fail is up to bindFunction.
    return GlobalProfileBinder.bindFunction.invoke(rootView);
  }
}
