package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.LayoutBinding;

/**
 * View binding of a list row with a flag image, a title and a count text below it; variant names
 * the layout it was bound from.
 */
public class ItemBinding implements LayoutBinding {
  public final int variant;

  public final View rootView;

  public final TextView races;

  public final ImageView flag;

  public final TextView title;

  public ItemBinding(View rootView, TextView races, ImageView flag, TextView title, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.races = races;
    this.flag = flag;
    this.title = title;
  }

  /** The row's outermost view. */
  public View getRoot() {
    return rootView;
  }
}
