package db;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a survey row's slider (survey_slider_layout, variant 7): the row and its seek bar,
 * typed Object as in the other merged bindings.
 */
public final class CardBinding implements ViewBinding {
   // Identifies which of the merged layouts this binding was created for
   public final int variant;
   @NonNull
   public final ViewGroup rootView;
   @NonNull
   public final Object seekBar;

   public CardBinding(int variant, @NonNull ViewGroup rootView, @NonNull Object seekBar) {
      this.variant = variant;
      this.rootView = rootView;
      this.seekBar = seekBar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   /** The show-all tile's card (variant 8): the root. */
   public ViewGroup getCard() {
      return rootView;
   }

   /** The show-all tile's count text (variant 8), held where variant 7 holds its seek bar. */
   public Object getCountText() {
      return seekBar;
   }
}
