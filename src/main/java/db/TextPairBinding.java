/*
 * Holds two TextViews, the first of which is the layout's root: getRoot returns primaryText for
 * every variant, and there is no separate root field.
 */
package db;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
   // Identifies which of the merged layouts this binding was created for
   public final int variant;
   @NonNull
   public final TextView primaryText;
   @NonNull
   public final TextView secondaryText;

   /**
    * The variant is stored but changes nothing in getRoot, so primaryText must be the view the
    * caller treats as the root.
    */
   public TextPairBinding(@NonNull TextView primaryText, @NonNull TextView secondaryText, int variant) {
      this.variant = variant;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   @Override
   @NonNull
   public View getRoot() {
      View root;
      switch (this.variant) {
         case 0:
            root = this.primaryText;
            break;
         case 1:
            root = this.primaryText;
            break;
         case 2:
            root = this.primaryText;
            break;
         default:
            root = this.primaryText;
      }

      return root;
   }
}
