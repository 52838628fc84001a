package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * View binding of a screen with one list, which the screen detaches from its adapter when the view goes.
 */
public class ProfileSetupPrivacyCoroutine implements LayoutBinding {
  public final View rootView;

  public final RecyclerView recyclerView;

  public ProfileSetupPrivacyCoroutine(View rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
