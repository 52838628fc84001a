/*
 * Binds an inflated find-participants layout by looking up ten views by id in one loop and casting
 * them into typed public fields next to the LinearLayout root. The id array and the constructor
 * arguments share one order, so views[k] is the view of ids[k]; adding or moving a view means
 * changing both together.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.LayoutBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nu.veldezo.event_core.R;

/** View binding of fragment_find_participants: the header's buttons, the race list and the participants list. */
public final class FragmentFindParticipantsBinding implements LayoutBinding {
  private final LinearLayout rootView;
  public final View back;
  public final View searchButton;
  public final ImageView icon;
  public final LinearLayout list;
  public final RecyclerView recycler;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView scroll;
  public final FloatingActionButton fab;
  public final View scrollToTopButton;
  public final View header;

  /**
   * Private, so instances come only from bind, after it has found every id.
   */
  private FragmentFindParticipantsBinding(LinearLayout rootView, View back, View searchButton, ImageView icon,
      LinearLayout list, RecyclerView recycler, SwipeRefreshLayout swipeRefreshLayout, RecyclerView scroll, FloatingActionButton fab,
      View scrollToTopButton, View header) {
    this.rootView = rootView;
    this.back = back;
    this.searchButton = searchButton;
    this.icon = icon;
    this.list = list;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scroll = scroll;
    this.fab = fab;
    this.scrollToTopButton = scrollToTopButton;
    this.header = header;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_find_participants; throws if one is missing. */
  public static FragmentFindParticipantsBinding bind(View rootView) {
    // Order matters here: entry 5 (refresh) becomes swipeRefreshLayout and entry 6 (scroll) the
    // second RecyclerView.
    int[] ids = {R.id.back, R.id.search_button, R.id.icon, R.id.list, R.id.recycler, R.id.refresh, R.id.scroll, R.id.fab, R.id.scroll_to_top_button, R.id.header};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      // The loop stops at the first id not found, so with both icon and fab missing only icon is
      // named.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The casts run only once all ten lookups succeed; a view of the wrong type throws
    // ClassCastException here instead of the NullPointerException above.
    return new FragmentFindParticipantsBinding((LinearLayout) rootView, views[0], views[1], (ImageView) views[2],
        (LinearLayout) views[3], (RecyclerView) views[4], (SwipeRefreshLayout) views[5], (RecyclerView) views[6],
        (FloatingActionButton) views[7], views[8], views[9]);
  }
}
