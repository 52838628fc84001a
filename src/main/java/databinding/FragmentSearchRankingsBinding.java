package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * View binding of the ranking search screen: its result list, detached from its adapter when the view goes.
 */
public class FragmentSearchRankingsBinding implements LayoutBinding {
  public final View rootView;

  public final RecyclerView recyclerView;

  public FragmentSearchRankingsBinding(View rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
