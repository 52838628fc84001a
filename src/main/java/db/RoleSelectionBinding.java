/*
 * Binds several layouts through one class: three View-typed slots plus a ViewGroup root and a
 * variant number. Each factory requires its children by id in turn and throws a
 * NullPointerException naming the first id that returns null. Otherwise it passes the kept views
 * with a fixed variant to a constructor. getRoot casts the root back to the class listed for that
 * variant, so each number must belong to a layout with that root type.
 */
package db;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnoro.close.ui.chat.detail.view.ProductQuantityView;
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar;
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView;

import nu.veldezo.event_core.components.RoleToggle;
import nu.veldezo.event_core.components.SportChip;
import nu.veldezo.event_core.components.SwitchItem;

public final class RoleSelectionBinding implements ViewBinding {
   // Identifies which of the merged layouts this binding was created for
   public final int variant;
   @NonNull
   public final ViewGroup rootView;
   @NonNull
   public final View secondaryLabel;
   @NonNull
   public final View extraView;
   @NonNull
   public final View primaryAction;

   /**
    * Takes primaryAction before secondaryLabel and accepts any View in all three slots.
    */
   public RoleSelectionBinding(@NonNull ViewGroup rootView, @NonNull View primaryAction, @NonNull View secondaryLabel, @NonNull View extraView, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.primaryAction = primaryAction;
      this.secondaryLabel = secondaryLabel;
      this.extraView = extraView;
   }

   /**
    * Takes secondaryLabel before primaryAction and requires an ImageView for primaryAction. When a
    * call's third argument is an ImageView, this overload beats the all-View one as more specific,
    * which swaps the two slots compared with the first constructor.
    */
   public RoleSelectionBinding(@NonNull ViewGroup rootView, @NonNull View secondaryLabel, @NonNull ImageView primaryAction, @NonNull View extraView, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.secondaryLabel = secondaryLabel;
      this.primaryAction = primaryAction;
      this.extraView = extraView;
   }

   /**
    * Fixed variant 9, matching the LinearLayoutCompat cast in getRoot.
    */
   public RoleSelectionBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView secondaryLabel, @NonNull TextView extraView, @NonNull ImageView primaryAction) {
      this.variant = 9;
      this.rootView = rootView;
      this.secondaryLabel = secondaryLabel;
      this.extraView = extraView;
      this.primaryAction = primaryAction;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Cases 0 to 22 each cast to one class, and the default, covering 23 and above and negative
      // values, casts to RoleToggle. A mismatch between the variant and the root's real class
      // throws ClassCastException.
      View root;
      switch (this.variant) {
         case 0:
            root = (ConstraintLayout) this.rootView;
            break;
         case 1:
            root = (ConstraintLayout) this.rootView;
            break;
         case 2:
            root = (RelativeLayout) this.rootView;
            break;
         case 3:
            root = (ShopProductActionBar) this.rootView;
            break;
         case 4:
            root = (ChatAvatarAndTimeView) this.rootView;
            break;
         case 5:
            root = (ConstraintLayout) this.rootView;
            break;
         case 6:
            root = (LinearLayout) this.rootView;
            break;
         case 7:
            root = (LinearLayout) this.rootView;
            break;
         case 8:
            root = (LinearLayout) this.rootView;
            break;
         case 9:
            root = (LinearLayoutCompat) this.rootView;
            break;
         case 10:
            root = (FrameLayout) this.rootView;
            break;
         case 11:
            root = (ConstraintLayout) this.rootView;
            break;
         case 12:
            root = (FrameLayout) this.rootView;
            break;
         case 13:
            root = (RelativeLayout) this.rootView;
            break;
         case 14:
            root = (ConstraintLayout) this.rootView;
            break;
         case 15:
            root = (RelativeLayout) this.rootView;
            break;
         case 16:
            root = (ConstraintLayout) this.rootView;
            break;
         case 17:
            root = (LinearLayout) this.rootView;
            break;
         case 18:
            root = (SwitchItem) this.rootView;
            break;
         case 19:
            root = (GridLayout) this.rootView;
            break;
         case 20:
            root = (LinearLayout) this.rootView;
            break;
         case 21:
            root = (LinearLayout) this.rootView;
            break;
         case 22:
            root = (SportChip) this.rootView;
            break;
         default:
            root = (RoleToggle) this.rootView;
      }

      return root;
   }

   @NonNull
   public static RoleSelectionBinding bindActionBar(@NonNull ShopProductActionBar rootView) {
      // The LinearLayout and RelativeLayout children are only checked for presence.
      int id = 2131363270;
      AppCompatButton primaryAction = (AppCompatButton) B4.i_2.p(id, rootView);
      if (primaryAction != null) {
         id = 2131363271;
         if ((LinearLayout) B4.i_2.p(id, rootView) != null) {
            id = 2131363278;
            TextView secondaryLabel = (TextView) B4.i_2.p(id, rootView);
            if (secondaryLabel != null) {
               id = 2131363279;
               if ((RelativeLayout) B4.i_2.p(id, rootView) != null) {
                  id = 2131363281;
                  ProductQuantityView extraView = (ProductQuantityView) B4.i_2.p(id, rootView);
                  if (extraView != null) {
                     // The TextView third argument rules out the ImageView-taking constructor, so
                     // the button, label and ProductQuantityView fill primaryAction,
                     // secondaryLabel and extraView in that order. Variant 3 casts to
                     // ShopProductActionBar, this parameter's own type.
                     return new RoleSelectionBinding(rootView, primaryAction, secondaryLabel, extraView, 3);
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static RoleSelectionBinding bindRoles(@NonNull View rootView) {
      int id = 2131362983;
      RoleToggle primaryAction = (RoleToggle) B4.i_2.p(id, rootView);
      if (primaryAction != null) {
         id = 2131363411;
         RoleToggle secondaryLabel = (RoleToggle) B4.i_2.p(id, rootView);
         if (secondaryLabel != null) {
            id = 2131363611;
            RoleToggle extraView = (RoleToggle) B4.i_2.p(id, rootView);
            if (extraView != null) {
               // Variant 21 is a LinearLayout branch in getRoot, matching the cast here.
               return new RoleSelectionBinding((LinearLayout) rootView, primaryAction, secondaryLabel, extraView, 21);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static RoleSelectionBinding bindGrid(@NonNull View rootView) {
      // Only the two ImageViews are kept; the ten TextView ids are presence checks, and the first
      // that returns null ends the chain.
      int id = 2131362107;
      ImageView primaryAction = (ImageView) B4.i_2.p(id, rootView);
      if (primaryAction != null) {
         id = 2131362110;
         ImageView secondaryLabel = (ImageView) B4.i_2.p(id, rootView);
         if (secondaryLabel != null) {
            id = 2131362331;
            if ((TextView) B4.i_2.p(id, rootView) != null) {
               id = 2131362332;
               if ((TextView) B4.i_2.p(id, rootView) != null) {
                  id = 2131362334;
                  if ((TextView) B4.i_2.p(id, rootView) != null) {
                     id = 2131362336;
                     if ((TextView) B4.i_2.p(id, rootView) != null) {
                        id = 2131362338;
                        if ((TextView) B4.i_2.p(id, rootView) != null) {
                           id = 2131362340;
                           if ((TextView) B4.i_2.p(id, rootView) != null) {
                              id = 2131362341;
                              if ((TextView) B4.i_2.p(id, rootView) != null) {
                                 id = 2131362342;
                                 if ((TextView) B4.i_2.p(id, rootView) != null) {
                                    id = 2131362343;
                                    if ((TextView) B4.i_2.p(id, rootView) != null) {
                                       id = 2131362344;
                                       if ((TextView) B4.i_2.p(id, rootView) != null) {
                                          GridLayout grid = (GridLayout) rootView;
                                          // The (View) casts on the ImageViews keep the
                                          // constructor demanding an ImageView third from
                                          // matching. Without them that constructor would win and
                                          // store the first image as secondaryLabel and the second
                                          // as primaryAction. The grid itself fills extraView as
                                          // well as rootView, and variant 19 is the GridLayout
                                          // branch.
                                          return new RoleSelectionBinding((ViewGroup) grid, (View) primaryAction, (View) secondaryLabel, (View) grid, 19);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the last id tried, so the message names the view that came back null.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
