package db;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the chat's survey row (chat_message_survey). The layout fields are typed Object, as
 * in the other merged bindings, so callers cast them to the view the layout holds.
 *
 * It also binds the chat's timetable row (chat_message_timetable, through {@link #bind}): the
 * card's bubble, its header with name and time, the receipts listed in full in a scroll view or as
 * a strip, and the expand button over its shade. The fields of the layout a binding was not made
 * for are null.
 */
public final class ChatMessageBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;
   @NonNull
   public final Object actionsLayout;
   @NonNull
   public final Object avatarAndTimeView;
   @NonNull
   public final Object textPair;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final Object bodyLayout;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final Object messageLayout;
   @NonNull
   public final Object optionsLayout;
   @NonNull
   public final Object headlineView;
   public final LinearLayout bubbleLayout;
   public final View headerLayout;
   public final TextView nameText;
   public final TextView timeText;
   public final View scrollView;
   public final LinearLayout receiptsContainer;
   public final LinearLayout receiptsStrip;
   public final ImageView expandArrow;
   public final View expandBackground;

   public ChatMessageBinding(@NonNull RelativeLayout rootView, @NonNull Object actionsLayout, @NonNull Object avatarAndTimeView,
         @NonNull Object textPair, @NonNull TextView subtitleView, @NonNull Object bodyLayout, @NonNull ImageView imageView,
         @NonNull Object messageLayout, @NonNull Object optionsLayout, @NonNull Object headlineView) {
      this.rootView = rootView;
      this.actionsLayout = actionsLayout;
      this.avatarAndTimeView = avatarAndTimeView;
      this.textPair = textPair;
      this.subtitleView = subtitleView;
      this.bodyLayout = bodyLayout;
      this.imageView = imageView;
      this.messageLayout = messageLayout;
      this.optionsLayout = optionsLayout;
      this.headlineView = headlineView;
      this.bubbleLayout = null;
      this.headerLayout = null;
      this.nameText = null;
      this.timeText = null;
      this.scrollView = null;
      this.receiptsContainer = null;
      this.receiptsStrip = null;
      this.expandArrow = null;
      this.expandBackground = null;
   }

   /** The timetable row's binding; the survey fields stay null. */
   public ChatMessageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bubbleLayout, @NonNull View headerLayout,
         @NonNull TextView nameText, @NonNull TextView timeText, @NonNull View scrollView, @NonNull LinearLayout receiptsContainer,
         @NonNull LinearLayout receiptsStrip, @NonNull ImageView expandArrow, @NonNull View expandBackground) {
      this.rootView = rootView;
      this.actionsLayout = null;
      this.avatarAndTimeView = null;
      this.textPair = null;
      this.subtitleView = null;
      this.bodyLayout = null;
      this.imageView = null;
      this.messageLayout = null;
      this.optionsLayout = null;
      this.headlineView = null;
      this.bubbleLayout = bubbleLayout;
      this.headerLayout = headerLayout;
      this.nameText = nameText;
      this.timeText = timeText;
      this.scrollView = scrollView;
      this.receiptsContainer = receiptsContainer;
      this.receiptsStrip = receiptsStrip;
      this.expandArrow = expandArrow;
      this.expandBackground = expandBackground;
   }

   /** Binds a timetable row (chat_message_timetable); throws naming the first view it lacks. */
   @NonNull
   public static ChatMessageBinding bind(@NonNull View rootView) {
      int[] ids = {
         com.garnoro.close.R.id.timetableBubble, com.garnoro.close.R.id.timetableHeader,
         com.garnoro.close.R.id.timetableName, com.garnoro.close.R.id.timetableTime,
         com.garnoro.close.R.id.timetableScroll, com.garnoro.close.R.id.timetableReceipts,
         com.garnoro.close.R.id.timetableStrip, com.garnoro.close.R.id.timetableExpandArrow,
         com.garnoro.close.R.id.timetableExpandShade
      };
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         views[i] = rootView.findViewById(ids[i]);
         if (views[i] == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
         }
      }
      return new ChatMessageBinding((RelativeLayout) rootView, (LinearLayout) views[0], views[1], (TextView) views[2],
            (TextView) views[3], views[4], (LinearLayout) views[5], (LinearLayout) views[6], (ImageView) views[7], views[8]);
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
