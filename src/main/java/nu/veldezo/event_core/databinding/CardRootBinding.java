package nu.veldezo.event_core.databinding;

import androidx.cardview.widget.CardView;
import binding.LayoutBinding;

/** View binding of an included card whose root is a CardView; variant names the layout it was bound from. */
public final class CardRootBinding implements LayoutBinding {
  public final int variant;
  private final CardView rootView;

  public CardRootBinding(int variant, CardView rootView) {
    this.variant = variant;
    this.rootView = rootView;
  }

  public CardView getRoot() {
    return rootView;
  }
}
