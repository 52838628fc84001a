package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * View binding of a ranking list screen: its tab list and its ranking list, both detached from their adapters when the view goes.
 */
public class FragmentRankingListBinding implements LayoutBinding {
  public final View rootView;

  public final RecyclerView list;

  public final RecyclerView recyclerView;

  public FragmentRankingListBinding(View rootView, RecyclerView list, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.list = list;
    this.recyclerView = recyclerView;
  }
}
