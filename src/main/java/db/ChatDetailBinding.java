/*
 * Holds the views of several chat-detail layouts in one class, with the int variant recording
 * which layout a given instance came from. The static factories bind or inflate a layout and look
 * up each required child by resource id in a fixed order. The found views are handed to a
 * constructor, and the first null lookup ends the chain with a NullPointerException naming that
 * id. getRoot then casts the shared rootView field back to the root class that its variant's
 * layout uses, so the variant passed to a constructor has to agree with the actual root type.
 */
package db;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar;
import com.garnoro.close.ui.chat.detail.view.SurveyActionView;
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar;
import com.garnoro.close.ui.onboarding.view.VerificationCodeView;

public final class ChatDetailBinding implements ViewBinding {
   // Identifies which of the merged layouts this binding was created for
   public final int variant;
   /**
    * Typed as ViewGroup so one field can hold each layout's root; getRoot restores the concrete
    * class by casting.
    */
   @NonNull
   public final ViewGroup rootView;
   /**
    * The child fields are plain View because each slot holds a different widget class per layout:
    * icon is a MaterialTextView through the seven-argument constructor but an AppCompatButton when
    * built by inflateWithButton.
    */
   @NonNull
   public final View icon;
   @NonNull
   public final View title;
   @NonNull
   public final View subtitle;
   @NonNull
   public final View actionBar;
   @NonNull
   public final View surveyView;
   @NonNull
   public final View webPageBar;

   /**
    * Accepts any View in every slot and trusts the caller's variant, so a call whose typed
    * arguments fit no narrower overload falls back here.
    */
   public ChatDetailBinding(@NonNull ViewGroup rootView, @NonNull View icon, @NonNull View surveyView, @NonNull View title, @NonNull View subtitle, @NonNull View actionBar, @NonNull View webPageBar, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.icon = icon;
      this.surveyView = surveyView;
      this.title = title;
      this.subtitle = subtitle;
      this.actionBar = actionBar;
      this.webPageBar = webPageBar;
   }

   /**
    * Fixes variant to 0, whose getRoot branch casts to NestedScrollView, the same class this
    * rootView parameter demands.
    */
   public ChatDetailBinding(@NonNull NestedScrollView rootView, @NonNull MaterialTextView icon, @NonNull ImageView title, @NonNull ShopProductActionBar subtitle, @NonNull SurveyActionView actionBar, @NonNull MaterialTextView surveyView, @NonNull WebPageActionBar webPageBar) {
      this.variant = 0;
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.actionBar = actionBar;
      this.surveyView = surveyView;
      this.webPageBar = webPageBar;
   }

   /**
    * Differs from the first constructor only in requiring an ImageView for title and a TextView
    * for actionBar. inflateWithButton's arguments fit it, so it wins over the all-View overload as
    * the more specific one.
    */
   public ChatDetailBinding(@NonNull ViewGroup rootView, @NonNull View icon, @NonNull ImageView title, @NonNull View surveyView, @NonNull View subtitle, @NonNull TextView actionBar, @NonNull View webPageBar, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
      this.surveyView = surveyView;
      this.subtitle = subtitle;
      this.actionBar = actionBar;
      this.webPageBar = webPageBar;
   }

   /**
    * Takes title before icon and requires TextViews for actionBar and webPageBar; inflate resolves
    * here with variant 10.
    */
   public ChatDetailBinding(@NonNull ViewGroup rootView, @NonNull ImageView title, @NonNull View icon, @NonNull View surveyView, @NonNull View subtitle, @NonNull TextView actionBar, @NonNull TextView webPageBar, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.title = title;
      this.icon = icon;
      this.surveyView = surveyView;
      this.subtitle = subtitle;
      this.actionBar = actionBar;
      this.webPageBar = webPageBar;
   }

   /**
    * Only variants 1, 3 and 4 cast to RelativeLayout in getRoot. With any other variant, that cast
    * succeeds only if the root is also an instance of that branch's class; otherwise it throws
    * ClassCastException.
    */
   public ChatDetailBinding(@NonNull RelativeLayout rootView, @NonNull View icon, @NonNull AppCompatButton surveyView, @NonNull LinearLayout subtitle, @NonNull ImageView title, @NonNull View actionBar, @NonNull View webPageBar, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.icon = icon;
      this.surveyView = surveyView;
      this.subtitle = subtitle;
      this.title = title;
      this.actionBar = actionBar;
      this.webPageBar = webPageBar;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Every branch returns the same object; the cast only checks that rootView has the class the
      // variant's layout uses. For example, inflate stores a CardView with variant 10, and case 10
      // casts to CardView.
      View root;
      switch (this.variant) {
         case 0:
            root = (NestedScrollView) this.rootView;
            break;
         case 1:
            root = (RelativeLayout) this.rootView;
            break;
         case 2:
            root = (ConstraintLayout) this.rootView;
            break;
         case 3:
            root = (RelativeLayout) this.rootView;
            break;
         case 4:
            root = (RelativeLayout) this.rootView;
            break;
         case 5:
            root = (VerificationCodeView) this.rootView;
            break;
         case 6:
            root = (LinearLayout) this.rootView;
            break;
         case 7:
            root = (ConstraintLayout) this.rootView;
            break;
         case 8:
            root = (ConstraintLayout) this.rootView;
            break;
         case 9:
            root = (ConstraintLayout) this.rootView;
            break;
         case 10:
            root = (CardView) this.rootView;
            break;
         case 11:
            root = (CardView) this.rootView;
            break;
         case 12:
            root = (CardView) this.rootView;
            break;
         default:
            // Covers 13 and above as well as negative values.
            root = (MaterialCardView) this.rootView;
      }

      return root;
   }

   @NonNull
   public static ChatDetailBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when a lookup returns null the exception below
      // names exactly that id, and the nested ifs stop at the first missing view.
      int id = 2131362161;
      MaterialTextView icon = (MaterialTextView) B4.i_2.p(id, rootView);
      if (icon != null) {
         id = 2131362162;
         ImageView title = (ImageView) B4.i_2.p(id, rootView);
         if (title != null) {
            id = 2131362163;
            ShopProductActionBar subtitle = (ShopProductActionBar) B4.i_2.p(id, rootView);
            if (subtitle != null) {
               id = 2131362164;
               SurveyActionView actionBar = (SurveyActionView) B4.i_2.p(id, rootView);
               if (actionBar != null) {
                  id = 2131362165;
                  MaterialTextView surveyView = (MaterialTextView) B4.i_2.p(id, rootView);
                  if (surveyView != null) {
                     id = 2131362166;
                     WebPageActionBar webPageBar = (WebPageActionBar) B4.i_2.p(id, rootView);
                     if (webPageBar != null) {
                        // Eight arguments ending in 0 send this call to an int-taking constructor
                        // rather than the seven-argument NestedScrollView one. The fields
                        // therefore receive these views in that constructor's parameter order, not
                        // by matching local names. The root cast throws ClassCastException if the
                        // root is not a NestedScrollView.
                        return new ChatDetailBinding((NestedScrollView) rootView, title, actionBar, surveyView, icon, subtitle, webPageBar, 0);
                     }
                  }
               }
            }
         }
      }

      // Reached only after a null lookup; getResourceName turns the id left in id into its
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // attachToRoot is false, so the new view is not added to parent; parent, when given, only
      // supplies layout params, and the caller must add the root itself.
      View root = inflater.inflate(2131558702, parent, false);
      int id = 2131362685;
      ImageView title = (ImageView) B4.i_2.p(id, root);
      if (title != null) {
         id = 2131362703;
         ImageView icon = (ImageView) B4.i_2.p(id, root);
         if (icon != null) {
            id = 2131362833;
            TextView surveyView = (TextView) B4.i_2.p(id, root);
            if (surveyView != null) {
               id = 2131363327;
               // In this layout a Space fills the subtitle slot.
               Space subtitle = (Space) B4.i_2.p(id, root);
               if (subtitle != null) {
                  id = 2131363500;
                  TextView actionBar = (TextView) B4.i_2.p(id, root);
                  if (actionBar != null) {
                     id = 2131363517;
                     TextView webPageBar = (TextView) B4.i_2.p(id, root);
                     if (webPageBar != null) {
                        // The (View) cast on icon stops the constructor that needs an ImageView
                        // third from also matching, which would make the call ambiguous. The call
                        // therefore resolves to the constructor taking title second, and variant
                        // 10 is the CardView branch of getRoot.
                        return new ChatDetailBinding((ViewGroup) (CardView) root, title, (View) icon, (View) surveyView, (View) subtitle, actionBar, webPageBar, 10);
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   @NonNull
   public static ChatDetailBinding inflateWithButton(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      View root = inflater.inflate(2131558705, parent, false);
      int id = 2131362106;
      AppCompatButton icon = (AppCompatButton) B4.i_2.p(id, root);
      if (icon != null) {
         id = 2131362685;
         ImageView title = (ImageView) B4.i_2.p(id, root);
         if (title != null) {
            id = 2131362688;
            // This CardView only has to exist; it is not kept in the binding.
            if ((CardView) B4.i_2.p(id, root) != null) {
               id = 2131362703;
               ImageView surveyView = (ImageView) B4.i_2.p(id, root);
               if (surveyView != null) {
                  id = 2131362731;
                  TextView subtitle = (TextView) B4.i_2.p(id, root);
                  if (subtitle != null) {
                     id = 2131363500;
                     TextView actionBar = (TextView) B4.i_2.p(id, root);
                     if (actionBar != null) {
                        id = 2131363517;
                        TextView webPageBar = (TextView) B4.i_2.p(id, root);
                        if (webPageBar != null) {
                           // Resolves to the constructor requiring an ImageView title and a
                           // TextView actionBar, so every field gets the view of the same name;
                           // variant 12 is a CardView branch in getRoot.
                           return new ChatDetailBinding((CardView) root, icon, title, surveyView, subtitle, actionBar, webPageBar, 12);
                        }
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   // The slots of the product card (variant 4), by what the product row puts in them
   public View getContainer() { return icon; }
   /**
    * Each accessor returns its field as stored, with no cast and no variant check, so callers cast
    * to the concrete type of the layout they built.
    */
   public View getTextView() { return actionBar; }
   public View getFooterView() { return webPageBar; }
   public View getBodyView() { return subtitle; }
   public View getActionView() { return surveyView; }
   public View getImage() { return title; }
}
