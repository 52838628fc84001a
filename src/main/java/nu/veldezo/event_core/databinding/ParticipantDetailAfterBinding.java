package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

import nu.veldezo.event_core.R;

/**
 * View binding of fragment_participant_detail_after: the participant's name, the event's button
 * text, the time cards, the sport stats and the splits footer of a finished race.
 */
public final class ParticipantDetailAfterBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final TextView result;

  public final RecyclerView footer;

  public final RecyclerView statsRecycler;

  public final TextView subtitle;

  public final RecyclerView timesRecycler;

  public final TextView title;

  private ParticipantDetailAfterBinding(LinearLayout rootView, TextView result, RecyclerView footer,
      RecyclerView statsRecycler, TextView subtitle, RecyclerView timesRecycler, TextView title) {
    this.rootView = rootView;
    this.result = result;
    this.footer = footer;
    this.statsRecycler = statsRecycler;
    this.subtitle = subtitle;
    this.timesRecycler = timesRecycler;
    this.title = title;
  }

  /** The root view of the layout. */
  /** dispatch: the page's times list, as the first-commit callbacks name it. */
  public RecyclerView getRecyclerView() {
    return timesRecycler;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_participant_detail_after; throws if one is missing. */
  public static ParticipantDetailAfterBinding bind(View rootView) {
    int id = R.id.footer;
    missingId: {
      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) break missingId;
      id = R.id.footer;
      RecyclerView footer = rootView.findViewById(id);
      if (footer == null) break missingId;
      id = R.id.stats_recycler;
      RecyclerView statsRecycler = rootView.findViewById(id);
      if (statsRecycler == null) break missingId;
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) break missingId;
      id = R.id.times_recycler;
      RecyclerView timesRecycler = rootView.findViewById(id);
      if (timesRecycler == null) break missingId;
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;
      return new ParticipantDetailAfterBinding((LinearLayout) rootView, result, footer, statsRecycler,
          subtitle, timesRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
