/*
 * Wraps an inflated fragment_search_participants view tree so callers reach its back button, icon,
 * search field, clear button, refresh layout and list as fields. The constructor is private, so
 * bind is the only way in: it finds each id under the root, fails on the first one missing and
 * then casts the views to their field types.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.LayoutBinding;

import nu.veldezo.event_core.R;

/** View binding of fragment_search_participants: back, the search field with its clear button, and the found list. */
public final class FragmentSearchParticipantsBinding implements LayoutBinding {
  private final LinearLayout rootView;
  public final View back;
  public final ImageView icon;
  public final EditText search;
  public final View clear;
  public final SwipeRefreshLayout list;
  public final RecyclerView scroll;

  private FragmentSearchParticipantsBinding(LinearLayout rootView, View back, ImageView icon, EditText search, View clear,
      SwipeRefreshLayout list, RecyclerView scroll) {
    this.rootView = rootView;
    this.back = back;
    this.icon = icon;
    this.search = search;
    this.clear = clear;
    this.list = list;
    this.scroll = scroll;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_search_participants; throws if one is missing. */
  public static FragmentSearchParticipantsBinding bind(View rootView) {
    // The order of these ids is the order of the constructor's view arguments: views[0] is back
    // and views[5] the RecyclerView, so moving an id here means moving its argument below.
    int[] ids = {R.id.back, R.id.icon, R.id.search, R.id.clear, R.id.list, R.id.scroll};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Casts run only after all six lookups succeeded, so a view of the wrong type, or a root that
    // is not a LinearLayout, fails here with a ClassCastException.
    return new FragmentSearchParticipantsBinding((LinearLayout) rootView, views[0], (ImageView) views[1], (EditText) views[2],
        views[3], (SwipeRefreshLayout) views[4], (RecyclerView) views[5]);
  }
}
