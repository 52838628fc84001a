/*
 * Binds the views of a layout whose root is a ConstraintLayout in every constructor. Each of the
 * five constructors fixes variant to one of 0 through 4 and takes its own mix of widget classes,
 * which the mostly View-typed fields absorb. bind requires nine children by id and keeps seven of
 * them to build a variant 4 instance. It fails with a NullPointerException naming the first id
 * that comes back null.
 */
package db;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.garnoro.close.ui.library.CloseVerticalViewPager;
import com.garnoro.close.utils.ImageSelectorScrollView;

import nu.veldezo.event_core.components.EventProfileStateButton;

public final class DashboardBinding implements ViewBinding {
   // Identifies which of the merged layouts this binding was created for
   public final int variant;
   /**
    * Already typed ConstraintLayout, so getRoot needs no cast and cannot throw.
    */
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView titleText;
   /**
    * Typed View because this slot holds an ImageView, a Space or a MaterialButton depending on the
    * constructor.
    */
   @NonNull
   public final View marker;
   @NonNull
   public final View contentView;
   @NonNull
   public final View footer;
   @NonNull
   public final View badge;
   @NonNull
   public final View slider;
   @NonNull
   public final TextView captionText;

   /**
    * Variant 0: contentView is an ImageSelectorScrollView and footer is a CloseVerticalViewPager.
    */
   public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView marker, @NonNull ImageSelectorScrollView contentView, @NonNull CloseVerticalViewPager footer, @NonNull ImageView badge, @NonNull TextView titleText, @NonNull ImageView slider, @NonNull TextView captionText) {
      this.variant = 0;
      this.rootView = rootView;
      this.marker = marker;
      this.contentView = contentView;
      this.badge = badge;
      this.footer = footer;
      this.titleText = titleText;
      this.slider = slider;
      this.captionText = captionText;
   }

   /**
    * Every slot but marker, which takes a Space, holds a TextView in this variant.
    */
   public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull Space marker, @NonNull TextView titleText, @NonNull TextView captionText, @NonNull TextView footer, @NonNull TextView slider, @NonNull TextView contentView, @NonNull TextView badge) {
      this.variant = 1;
      this.rootView = rootView;
      this.marker = marker;
      this.titleText = titleText;
      this.captionText = captionText;
      this.footer = footer;
      this.slider = slider;
      this.contentView = contentView;
      this.badge = badge;
   }

   /**
    * Here slider holds a nested ConstraintLayout and footer a CardView.
    */
   public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView footer, @NonNull ImageView marker, @NonNull ConstraintLayout slider, @NonNull TextView titleText, @NonNull TextView captionText, @NonNull TextView contentView, @NonNull TextView badge) {
      this.variant = 2;
      this.rootView = rootView;
      this.footer = footer;
      this.marker = marker;
      this.slider = slider;
      this.titleText = titleText;
      this.captionText = captionText;
      this.contentView = contentView;
      this.badge = badge;
   }

   /**
    * Here contentView holds a DonutProgress and slider an AppCompatButton.
    */
   public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull EventProfileStateButton footer, @NonNull ImageView marker, @NonNull TextView titleText, @NonNull AppCompatButton slider, @NonNull DonutProgress contentView, @NonNull TextView captionText, @NonNull TextView badge) {
      this.variant = 3;
      this.rootView = rootView;
      this.footer = footer;
      this.marker = marker;
      this.titleText = titleText;
      this.slider = slider;
      this.contentView = contentView;
      this.captionText = captionText;
      this.badge = badge;
   }

   /**
    * No other eight-argument constructor accepts a TextView as its second argument, so bind's call
    * always lands here as variant 4.
    */
   public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull MaterialButton marker, @NonNull MaterialButton footer, @NonNull Slider slider, @NonNull TextView captionText, @NonNull TextView contentView, @NonNull MaterialButton badge) {
      this.variant = 4;
      this.rootView = rootView;
      this.titleText = titleText;
      this.marker = marker;
      this.footer = footer;
      this.slider = slider;
      this.captionText = captionText;
      this.contentView = contentView;
      this.badge = badge;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Every branch yields the same rootView, so the result does not depend on variant.
      ConstraintLayout root;
      switch (this.variant) {
         case 0:
            root = this.rootView;
            break;
         case 1:
            root = this.rootView;
            break;
         case 2:
            root = this.rootView;
            break;
         case 3:
            root = this.rootView;
            break;
         default:
            root = this.rootView;
      }

      return root;
   }

   @NonNull
   public static DashboardBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress so the exception can name it; the Flow and the second
      // TextView are checked for presence only and are not stored.
      int id = 2131362267;
      if ((Flow) B4.i_2.p(id, rootView) != null) {
         id = 2131362275;
         TextView restoreHeaderTextView = (TextView) B4.i_2.p(id, rootView);
         if (restoreHeaderTextView != null) {
            id = 2131362276;
            if ((TextView) B4.i_2.p(id, rootView) != null) {
               id = 2131362495;
               MaterialButton cellImageView = (MaterialButton) B4.i_2.p(id, rootView);
               if (cellImageView != null) {
                  id = 2131363010;
                  MaterialButton parent = (MaterialButton) B4.i_2.p(id, rootView);
                  if (parent != null) {
                     id = 2131363195;
                     Slider progressSlider = (Slider) B4.i_2.p(id, rootView);
                     if (progressSlider != null) {
                        id = 2131363196;
                        TextView progressCorrectTextView = (TextView) B4.i_2.p(id, rootView);
                        if (progressCorrectTextView != null) {
                           id = 2131363197;
                           TextView progressLeftTextView = (TextView) B4.i_2.p(id, rootView);
                           if (progressLeftTextView != null) {
                              id = 2131363316;
                              MaterialButton signupButton = (MaterialButton) B4.i_2.p(id, rootView);
                              if (signupButton != null) {
                                 // Maps by position: restoreHeaderTextView becomes titleText,
                                 // cellImageView marker, parent footer, progressSlider slider,
                                 // progressCorrectTextView captionText, progressLeftTextView
                                 // contentView and signupButton badge.
                                 return new DashboardBinding((ConstraintLayout) rootView, restoreHeaderTextView, cellImageView, parent, progressSlider, progressCorrectTextView, progressLeftTextView, signupButton);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
