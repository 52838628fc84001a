package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

import nu.veldezo.event_core.R;

/** View binding of item_search_ranking: a race's name over a divider. */
public final class ItemSearchRankingBinding implements LayoutBinding {
  public final LinearLayout rootView;
  public final TextView text;
  public final View divider;

  private ItemSearchRankingBinding(LinearLayout rootView, TextView text, View divider) {
    this.rootView = rootView;
    this.text = text;
    this.divider = divider;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates item_search_ranking into [parent] (attached when [attachToParent]) and binds it. */
  public static ItemSearchRankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_ranking, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemSearchRankingBinding((LinearLayout) root, root.findViewById(R.id.text), root.findViewById(R.id.divider));
  }
}
