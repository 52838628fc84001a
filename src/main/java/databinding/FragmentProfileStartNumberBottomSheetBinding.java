/*
 * The start number sheet's views are held exactly as the caller passes them to the public
 * constructor. Nothing is looked up or checked here, so a field is null only if the caller passed
 * null. The input block is kept as its own nested binding, not as a single view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import binding.LayoutBinding;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of the start number sheet in the shape that profile.startnumber.ProfileStartNumberBindFunction
 * builds: its buttons, card, progress, texts and the input block.
 */
public final class FragmentProfileStartNumberBottomSheetBinding implements LayoutBinding {
  private final NestedScrollView rootView;

  public final EventButton submitButton;

  public final FrameLayout frameLayout;

  public final ConstraintLayout constraintLayout;

  public final EventButton secondaryButton;

  public final ImageView imageView;

  public final TextView cardText;

  public final ProgressBar progressBar;

  public final TextView detailText;

  /**
   * This field is a whole nested binding, so the input block's views are reached through it rather
   * than directly from this class.
   */
  public final StartNumberLayoutBinding startNumberLayout;

  public final TextView titleText;

  public FragmentProfileStartNumberBottomSheetBinding(NestedScrollView rootView, EventButton submitButton,
      FrameLayout frameLayout, ConstraintLayout constraintLayout, EventButton secondaryButton, ImageView imageView,
      TextView cardText, ProgressBar progressBar, TextView detailText, StartNumberLayoutBinding startNumberLayout,
      TextView titleText) {
    // Every field is final and set once here, so the binding always points at the same views for
    // its whole life.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.cardText = cardText;
    this.progressBar = progressBar;
    this.detailText = detailText;
    this.startNumberLayout = startNumberLayout;
    this.titleText = titleText;
  }

  /**
   * The root is the NestedScrollView that wraps the sheet, not the FrameLayout or ConstraintLayout
   * also held here.
   */
  public NestedScrollView getRoot() {
    return rootView;
  }
}
