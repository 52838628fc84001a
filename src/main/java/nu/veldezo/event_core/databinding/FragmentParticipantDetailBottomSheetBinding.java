/*
 * Wraps the inflated participant detail sheet in an object with one final field per child view, so
 * callers use typed views instead of calling findViewById themselves. The static bind looks up the
 * thirteen children under the given root in a fixed order, then casts the root and calls the
 * private constructor. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that id. Instances hold no other state, and their fields never
 * change after construction.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding.LayoutBinding;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_participant_detail_bottom_sheet: the participant detail sheet's header
 * (name, nationality, start number, the own-participant mark and the status info button), the
 * position bar with the progress ring, position and distance, and the follow, profile, past-events
 * and extended-info buttons.
 */
public final class FragmentParticipantDetailBottomSheetBinding implements LayoutBinding {
  private final LinearLayout rootView;
  public final TextView name;
  public final TextView nationality;
  public final TextView bib;
  public final ImageView me;
  public final ImageView info;
  public final LinearLayout positionBar;
  public final DonutProgress infoRoundProgressBar;
  public final TextView position;
  public final TextView distance;
  public final MaterialButton follow;
  public final MaterialButton profile;
  public final MaterialButton showPastEvents;
  public final MaterialButton showExtendedInfo;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null when one
   * exists.
   */
  private FragmentParticipantDetailBottomSheetBinding(LinearLayout rootView, TextView name, TextView nationality, TextView bib, ImageView me, ImageView info, LinearLayout positionBar, DonutProgress infoRoundProgressBar, TextView position, TextView distance, MaterialButton follow, MaterialButton profile, MaterialButton showPastEvents, MaterialButton showExtendedInfo) {
    this.rootView = rootView;
    this.name = name;
    this.nationality = nationality;
    this.bib = bib;
    this.me = me;
    this.info = info;
    this.positionBar = positionBar;
    this.infoRoundProgressBar = infoRoundProgressBar;
    this.position = position;
    this.distance = distance;
    this.follow = follow;
    this.profile = profile;
    this.showPastEvents = showPastEvents;
    this.showExtendedInfo = showExtendedInfo;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_participant_detail_bottom_sheet; throws if one of them is missing. */
  public static FragmentParticipantDetailBottomSheetBinding bind(View rootView) {
    // Updated before each lookup, so when a break leaves the block it still holds the id of the
    // view that came back null.
    int id;
    // Labeled block used as a forward jump: a break from any check below skips the return and
    // lands on the throw.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) break missingId;
      id = R.id.nationality;
      TextView nationality = rootView.findViewById(id);
      if (nationality == null) break missingId;
      id = R.id.bib;
      TextView bib = rootView.findViewById(id);
      if (bib == null) break missingId;
      id = R.id.me;
      ImageView me = rootView.findViewById(id);
      if (me == null) break missingId;
      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) break missingId;
      id = R.id.position_bar;
      LinearLayout positionBar = rootView.findViewById(id);
      if (positionBar == null) break missingId;
      id = R.id.info_round_progress_bar;
      DonutProgress infoRoundProgressBar = rootView.findViewById(id);
      if (infoRoundProgressBar == null) break missingId;
      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) break missingId;
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) break missingId;
      id = R.id.follow;
      MaterialButton follow = rootView.findViewById(id);
      if (follow == null) break missingId;
      id = R.id.profile;
      MaterialButton profile = rootView.findViewById(id);
      if (profile == null) break missingId;
      id = R.id.show_past_events;
      MaterialButton showPastEvents = rootView.findViewById(id);
      if (showPastEvents == null) break missingId;
      id = R.id.show_extended_info;
      MaterialButton showExtendedInfo = rootView.findViewById(id);
      // Example: if both distance and follow were absent, the check on distance breaks first, so
      // the message names distance and never follow.
      if (showExtendedInfo == null) break missingId;
      // The cast happens only after every lookup passed; a root that is not a LinearLayout fails
      // here with a ClassCastException instead of the NullPointerException below.
      return new FragmentParticipantDetailBottomSheetBinding((LinearLayout) rootView, name, nationality, bib, me, info, positionBar, infoRoundProgressBar, position, distance, follow, profile, showPastEvents, showExtendedInfo);
    }
    // getResourceName gives the package:type/entry form of the id. This local may share its name
    // with the label because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
