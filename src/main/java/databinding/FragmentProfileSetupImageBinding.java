package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_setup_image: the profile photo page of the setup, with its instruction, the user's name, the take-picture and skip buttons and the progress shown during an upload.
 */
public final class FragmentProfileSetupImageBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final TextView textTitle;

  public final TextView textName;

  public final MaterialButton buttonTakePicture;

  public final MaterialButton buttonSkip;

  public final ProgressBar loadingView;

  /** The first-commit page's views: its content block, avatar, name, title, subtitle and two buttons. */
  public LinearLayout content;

  public ImageView imageView;

  public TextView textViewName;

  public TextView title;

  public TextView subtitle;

  public MaterialButton primaryButton;

  public TextView secondaryText;

  private FragmentProfileSetupImageBinding(LinearLayout rootView, TextView textTitle, TextView textName, MaterialButton buttonTakePicture, MaterialButton buttonSkip, ProgressBar loadingView) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textName = textName;
    this.buttonTakePicture = buttonTakePicture;
    this.buttonSkip = buttonSkip;
    this.loadingView = loadingView;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_setup_image; throws if one of them is missing. */
  public static FragmentProfileSetupImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) break missingId;
      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) break missingId;
      id = R.id.button_take_picture;
      MaterialButton buttonTakePicture = rootView.findViewById(id);
      if (buttonTakePicture == null) break missingId;
      id = R.id.button_skip;
      MaterialButton buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) break missingId;
      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) break missingId;
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) break missingId;
      FragmentProfileSetupImageBinding binding = new FragmentProfileSetupImageBinding((LinearLayout) rootView, textTitle, textName, buttonTakePicture, buttonSkip, loadingView);
      binding.content = content;
      binding.imageView = content.findViewById(R.id.image_view);
      binding.textViewName = content.findViewById(R.id.text_view_name);
      binding.title = content.findViewById(R.id.title);
      binding.subtitle = content.findViewById(R.id.subtitle);
      binding.primaryButton = content.findViewById(R.id.primary_button);
      binding.secondaryText = content.findViewById(R.id.secondary_text);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
