package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.LayoutBinding;

import com.google.android.material.button.MaterialButton;

import nu.veldezo.event_core.R;

/** View binding of fragment_following: add, scan and share, the followed list and its empty state. */
public final class FragmentFollowingBinding implements LayoutBinding {
  private final LinearLayout rootView;
  public final View addButton;
  public final ImageView scanButton;
  public final ImageView shareButton;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView followingList;
  public final EmptyState emptyState;

  /** The empty state: its root with the add and scan buttons. */
  public static final class EmptyState {
    public final LinearLayout root;
    public final View addButton;
    public final MaterialButton scanButton;

    EmptyState(LinearLayout root, View addButton, MaterialButton scanButton) {
      this.root = root;
      this.addButton = addButton;
      this.scanButton = scanButton;
    }

    public LinearLayout getRoot() {
      return root;
    }
  }

  private FragmentFollowingBinding(LinearLayout rootView, View addButton, ImageView scanButton, ImageView shareButton,
      SwipeRefreshLayout refreshLayout, RecyclerView followingList, EmptyState emptyState) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.scanButton = scanButton;
    this.shareButton = shareButton;
    this.refreshLayout = refreshLayout;
    this.followingList = followingList;
    this.emptyState = emptyState;
  }

  /** dispatch: the list, as the first-commit callbacks name it. */
  public RecyclerView getRecyclerView() {
    return followingList;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_following; throws if one is missing. */
  public static FragmentFollowingBinding bind(View rootView) {
    int[] ids = {R.id.add_button, R.id.scan_button, R.id.share_button, R.id.refresh_layout, R.id.following_list,
        R.id.empty_state, R.id.empty_add_button, R.id.empty_scan_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentFollowingBinding((LinearLayout) rootView, views[0], (ImageView) views[1], (ImageView) views[2],
        (SwipeRefreshLayout) views[3], (RecyclerView) views[4],
        new EmptyState((LinearLayout) views[5], views[6], (MaterialButton) views[7]));
  }
}
