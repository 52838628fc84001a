/*
 * Holds a LinearLayout and two TextViews in it. The constructor stores any variant number, and
 * getRoot returns the same LinearLayout whatever that number is, with no cast that could fail.
 */
package db;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LabelPairBinding implements ViewBinding {
   // Identifies which of the merged layouts this binding was created for
   public final int variant;
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final TextView firstText;
   @NonNull
   public final TextView secondText;

   public LabelPairBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText, int variant) {
      this.variant = variant;
      this.root = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @Override
   @NonNull
   public View getRoot() {
      LinearLayout layout;
      switch (this.variant) {
         case 0:
            layout = this.root;
            break;
         default:
            layout = this.root;
      }

      return layout;
   }
}
