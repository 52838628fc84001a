package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.LayoutBinding;

/**
 * View binding of a collapsible section header row: the section's name and the icon that shows
 * whether it is expanded.
 */
public class SheetBinding implements LayoutBinding {
  public final View rootView;

  public final TextView name;

  public final ImageView icon;

  public SheetBinding(View rootView, TextView name, ImageView icon) {
    this.rootView = rootView;
    this.name = name;
    this.icon = icon;
  }
}
