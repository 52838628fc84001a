/*
 * Gives a running race's participant detail typed references to its root and five child views.
 * bind checks the child ids one by one against an inflated root. It either builds the holder
 * through the private constructor or fails, naming the first id it could not find.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

import nu.veldezo.event_core.R;

/**
 * View binding of fragment_participant_detail_during: the participant's name, the live time
 * cards, the sport stats and the splits footer of a running race.
 */
public final class ParticipantDetailDuringBinding implements LayoutBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so a root of any other
   * class fails with ClassCastException before the constructor runs.
   */
  private final LinearLayout rootView;

  public final TextView status;

  public final RecyclerView footer;

  public final RecyclerView statsRecycler;

  public final RecyclerView timesRecycler;

  public final TextView title;

  private ParticipantDetailDuringBinding(LinearLayout rootView, TextView status, RecyclerView footer,
      RecyclerView statsRecycler, RecyclerView timesRecycler, TextView title) {
    this.rootView = rootView;
    this.status = status;
    this.footer = footer;
    this.statsRecycler = statsRecycler;
    this.timesRecycler = timesRecycler;
    this.title = title;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_participant_detail_during; throws if one is missing. */
  public static ParticipantDetailDuringBinding bind(View rootView) {
    int id = R.id.footer;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // on the missing view; if status and footer are found but stats_recycler is not, the message
    // names stats_recycler and the last two ids are never searched.
    missingId: {
      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) break missingId;
      id = R.id.footer;
      RecyclerView footer = rootView.findViewById(id);
      if (footer == null) break missingId;
      id = R.id.stats_recycler;
      RecyclerView statsRecycler = rootView.findViewById(id);
      if (statsRecycler == null) break missingId;
      id = R.id.times_recycler;
      RecyclerView timesRecycler = rootView.findViewById(id);
      if (timesRecycler == null) break missingId;
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;
      return new ParticipantDetailDuringBinding((LinearLayout) rootView, status, footer, statsRecycler,
          timesRecycler, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
