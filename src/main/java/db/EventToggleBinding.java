/*
 * Binds layouts whose two kept children are stored as Object, so one class can hold image, text,
 * web and button views. The factories look up required children in order and throw a
 * NullPointerException naming the first id that returns null. The kept views are passed with a
 * fixed variant number to a constructor. getRoot casts rootView to the class listed for that
 * number, so each variant has to belong to a layout with that root type.
 */
package db;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garnoro.close.ui.chat.detail.view.SurveyActionView;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.FilledToggle;

public final class EventToggleBinding implements ViewBinding {
   // Identifies which of the merged layouts this binding was created for
   public final int variant;
   @NonNull
   public final ViewGroup rootView;
   /**
    * Object rather than View, so callers must cast to what the chosen variant put here:
    * EventButton from bind, ImageView from the inflate methods.
    */
   @NonNull
   public final Object primaryButton;
   @NonNull
   public final Object secondaryView;

   public EventToggleBinding(@NonNull ViewGroup rootView, @NonNull Object primaryButton, @NonNull Object secondaryView, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.secondaryView = secondaryView;
   }

   /**
    * Fixed variant 0, whose RelativeLayout cast in getRoot matches this root parameter.
    */
   public EventToggleBinding(@NonNull RelativeLayout rootView, @NonNull WebView secondaryView, @NonNull RelativeLayout primaryButton) {
      this.variant = 0;
      this.rootView = rootView;
      this.secondaryView = secondaryView;
      this.primaryButton = primaryButton;
   }

   @Override
   @NonNull
   public View getRoot() {
      // A cast throws ClassCastException if rootView is not an instance of the variant's class;
      // the default branch covers 11 and above and negative values.
      View root;
      switch (this.variant) {
         case 0:
            root = (RelativeLayout) this.rootView;
            break;
         case 1:
            root = (RelativeLayout) this.rootView;
            break;
         case 2:
            root = (SurveyActionView) this.rootView;
            break;
         case 3:
            root = (RelativeLayout) this.rootView;
            break;
         case 4:
            root = (RelativeLayout) this.rootView;
            break;
         case 5:
            root = (ConstraintLayout) this.rootView;
            break;
         case 6:
            root = (ConstraintLayout) this.rootView;
            break;
         case 7:
            root = (LinearLayout) this.rootView;
            break;
         case 8:
            root = (FrameLayout) this.rootView;
            break;
         case 9:
            root = (FrameLayout) this.rootView;
            break;
         case 10:
            root = (LinearLayout) this.rootView;
            break;
         default:
            root = (FilledToggle) this.rootView;
      }

      return root;
   }

   @NonNull
   public static EventToggleBinding bind(@NonNull View rootView) {
      // Six of the eight required views are presence checks only; the two EventButtons are the
      // ones stored.
      int id = 2131362516;
      EventButton primaryButton = (EventButton) B4.i_2.p(id, rootView);
      if (primaryButton != null) {
         id = 2131362630;
         if ((Guideline) B4.i_2.p(id, rootView) != null) {
            id = 2131362687;
            if ((CardView) B4.i_2.p(id, rootView) != null) {
               id = 2131362691;
               if ((CardView) B4.i_2.p(id, rootView) != null) {
                  id = 2131362695;
                  if ((CardView) B4.i_2.p(id, rootView) != null) {
                     id = 2131363163;
                     EventButton secondaryView = (EventButton) B4.i_2.p(id, rootView);
                     if (secondaryView != null) {
                        id = 2131363408;
                        if ((TextView) B4.i_2.p(id, rootView) != null) {
                           id = 2131363517;
                           if ((TextView) B4.i_2.p(id, rootView) != null) {
                              // Variant 6 is a ConstraintLayout branch in getRoot, the same class
                              // this root is cast to here.
                              return new EventToggleBinding((ConstraintLayout) rootView, primaryButton, secondaryView, 6);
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

   @NonNull
   public static EventToggleBinding inflateCompact(@NonNull LayoutInflater inflater) {
      // Inflated with no parent, so the root gets no layout params from one and is not attached
      // anywhere.
      View root = inflater.inflate(2131558774, null, false);
      int id = 2131362064;
      ImageView primaryButton = (ImageView) B4.i_2.p(id, root);
      if (primaryButton != null) {
         id = 2131362076;
         // Required to exist but not kept.
         if ((ImageView) B4.i_2.p(id, root) != null) {
            id = 2131362669;
            ImageView secondaryView = (ImageView) B4.i_2.p(id, root);
            if (secondaryView != null) {
               // Variant 9 is a FrameLayout branch in getRoot, matching the cast here.
               return new EventToggleBinding((FrameLayout) root, primaryButton, secondaryView, 9);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   @NonNull
   public static EventToggleBinding inflateFrame(@NonNull LayoutInflater inflater) {
      // Inflates a different layout resource from inflateCompact, so the id that method only
      // checks becomes primaryButton here.
      View root = inflater.inflate(2131558773, null, false);
      int id = 2131362076;
      ImageView primaryButton = (ImageView) B4.i_2.p(id, root);
      if (primaryButton != null) {
         id = 2131362731;
         TextView secondaryView = (TextView) B4.i_2.p(id, root);
         if (secondaryView != null) {
            // Variant 8 is also a FrameLayout branch, matching the cast here.
            return new EventToggleBinding((FrameLayout) root, primaryButton, secondaryView, 8);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }
}
