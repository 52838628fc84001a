/*
 * Holds typed references to the views of the anonymous profile tour: a toolbar button, skip, the
 * intro pager with its dot indicator, next and the scroll container. Building an instance is left
 * to ProfileAnonymousBinder, and bind returns its result unchanged; the constructor is public so
 * it can be called from outside this class.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewpager2.widget.ViewPager2;
import app.profile.ProfileAnonymousBinder;
import binding.LayoutBinding;
import com.rd.PageIndicatorView;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventActionTextButton;
import nu.veldezo.event_core.components.EventButton;

/** View binding of fragment_profile_anonymous: the profile tour of a user who is not signed in. */
public final class FragmentProfileAnonymousBinding implements LayoutBinding {
  private final ScrollView rootView;
  public final EventButton toolbar;
  public final EventActionTextButton skip;
  public final ViewPager2 introPager;
  public final PageIndicatorView dotIndicator;
  public final EventActionButton next;
  public final LinearLayout scrollContainer;

  /**
   * Stores each argument as given, without any null check.
   */
  public FragmentProfileAnonymousBinding(ScrollView rootView, EventButton toolbar, EventActionTextButton skip,
      ViewPager2 introPager, PageIndicatorView dotIndicator, EventActionButton next, LinearLayout scrollContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.skip = skip;
    this.introPager = introPager;
    this.dotIndicator = dotIndicator;
    this.next = next;
    this.scrollContainer = scrollContainer;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_anonymous through the first-commit bind function. */
  public static FragmentProfileAnonymousBinding bind(View rootView) {
    // Returns whatever the binder produces; how the views are looked up and what is raised when
    // one is absent are decided by that call, not here.
    return ProfileAnonymousBinder.instance.invoke(rootView);
  }
}
