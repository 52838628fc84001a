package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * View binding of a screen with two lists, which the screen detaches from their adapters when the view goes.
 */
public class ProfileSetupStepStyleBase implements LayoutBinding {
  public final View rootView;

  public final RecyclerView list;

  public final RecyclerView secondList;

  public ProfileSetupStepStyleBase(View rootView, RecyclerView list, RecyclerView secondList) {
    this.rootView = rootView;
    this.list = list;
    this.secondList = secondList;
  }
}
