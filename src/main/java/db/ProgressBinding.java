package db;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * One binding class for two rows. A split row binds the split's name, distance and time, and the
 * indicator of how far along the race it lies, held both as progress and as progressIndicator. A
 * featured item binds its image, the small indicator text above the title, the title and the date. The fields of the other row stay null; the child
 * fields are typed View. A filter row binds its four views in the featured item's fields, and
 * variant tells which filter layout it was made for (0 for the other rows).
 */
public class ProgressBinding implements ViewBinding {
   @NonNull
   public final ViewGroup root;
   public final View name;
   public final View progress;
   public final View progressIndicator;
   public final View distance;
   public final View time;
   public final View image;
   public final View indicator;
   public final View title;
   public final View date;
   public final View icon;
   public final View toggle;
   public final View label;
   public final View divider;
   /** The filter layout this row was made for (0 for the other rows). */
   public final int variant;

   public ProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView distance, @NonNull TextView time) {
      this.variant = 0;
      this.root = rootView;
      this.name = name;
      this.progress = progressIndicator;
      this.progressIndicator = progressIndicator;
      this.distance = distance;
      this.time = time;
      this.image = null;
      this.indicator = null;
      this.title = null;
      this.date = null;
      this.icon = null;
      this.toggle = null;
      this.label = null;
      this.divider = null;
   }

   /** A list's empty row (list_empty_retry): its image, divider, message and retry button, in that order. */
   public static ProgressBinding inflate(android.view.LayoutInflater inflater, ViewGroup parent) {
      ViewGroup root = (ViewGroup) inflater.inflate(nu.veldezo.event_core.R.layout.list_empty_retry, parent, false);
      return new ProgressBinding(root, root.getChildAt(0), root.getChildAt(1), root.getChildAt(2), root.getChildAt(3));
   }

   public ProgressBinding(@NonNull ViewGroup root, @NonNull View image, @NonNull View indicator, @NonNull View title, @NonNull View date) {
      this(root, image, indicator, title, date, 0);
   }

   /**
    * A filter row of the given variant: a text input row (6) binds its clear button, field, header and
    * title; a slider row (4 and 5) its slider, header, title and value label, in that order.
    */
   public ProgressBinding(@NonNull ViewGroup root, @NonNull View image, @NonNull View indicator, @NonNull View title, @NonNull View date, int variant) {
      this.root = root;
      this.name = null;
      this.progress = null;
      this.progressIndicator = null;
      this.distance = null;
      this.time = null;
      this.image = image;
      this.indicator = indicator;
      this.title = title;
      this.date = date;
      this.variant = variant;
      this.icon = null;
      this.toggle = null;
      this.label = null;
      this.divider = null;
   }

   /**
    * A settings switch row: its icon, its switch, its label and the divider under it.
    */
   protected ProgressBinding(@NonNull ViewGroup root, @NonNull ImageView icon, @NonNull CompoundButton toggle, @NonNull TextView label, @NonNull View divider) {
      this.variant = 0;
      this.root = root;
      this.name = null;
      this.progress = null;
      this.progressIndicator = null;
      this.distance = null;
      this.time = null;
      this.image = null;
      this.indicator = null;
      this.title = null;
      this.date = null;
      this.icon = icon;
      this.toggle = toggle;
      this.label = label;
      this.divider = divider;
   }

   @Override
   @NonNull
   public View getRoot() {
      return root;
   }

   // selfie: the overlay rows' views. A selfie overlay page (variant 8) binds its participant image,
   // progress, overlay image and container in that order; an overlay label row its label and three spaces.
   public View getOverlayImage() { return variant == 8 ? title : image; }
   public View getPreviewImage() { return variant == 8 ? image : indicator; }
   public View getProgressBar() { return variant == 8 ? indicator : title; }
   public View getContainer() { return date; }
}
