/*
 * Holds the eleven views of a single layout: a coordinator-layout root, a RelativeLayout container
 * with a back button, avatar and two text views, a tab bar, two RecyclerViews, a view pager and a
 * ConstraintLayout. With only one layout there is no variant field, and getRoot returns the root
 * directly.
 */
package db;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnoro.close.ui.base.FitsSystemWindowsExceptTopCoordinatorLayout;
import com.garnoro.close.ui.view.DisabledSwipeViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainScreenBinding implements ViewBinding {
   @NonNull
   public final FitsSystemWindowsExceptTopCoordinatorLayout rootView;
   @NonNull
   public final ImageButton backButton;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final CircleImageView avatar;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final RelativeLayout toolbarContainer;
   @NonNull
   public final RecyclerView listView;
   @NonNull
   public final DisabledSwipeViewPager viewPager;
   @NonNull
   public final RecyclerView gridView;
   @NonNull
   public final LinearLayout tabBar;
   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * The parameter order differs from the field order: listView precedes gridView, and titleText
    * comes well before subtitleText. Each pair shares a type, so swapped arguments still compile
    * and land in the wrong fields.
    */
   public MainScreenBinding(@NonNull FitsSystemWindowsExceptTopCoordinatorLayout rootView, @NonNull RelativeLayout toolbarContainer, @NonNull ImageButton backButton, @NonNull CircleImageView avatar, @NonNull TextView titleText, @NonNull LinearLayout tabBar, @NonNull RecyclerView listView, @NonNull RecyclerView gridView, @NonNull ConstraintLayout contentLayout, @NonNull DisabledSwipeViewPager viewPager, @NonNull TextView subtitleText) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.titleText = titleText;
      this.avatar = avatar;
      this.subtitleText = subtitleText;
      this.toolbarContainer = toolbarContainer;
      this.listView = listView;
      this.viewPager = viewPager;
      this.gridView = gridView;
      this.tabBar = tabBar;
      this.contentLayout = contentLayout;
   }

   @Override
   @NonNull
   public View getRoot() {
      return (View)this.rootView;
   }
}
