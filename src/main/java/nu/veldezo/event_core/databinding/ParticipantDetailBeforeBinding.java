/*
 * Wraps the before-race participant layout. bind finds countdown, live and title in that order and
 * builds the binding from them. If one is missing, it throws with that id's resource name.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

import nu.veldezo.event_core.R;

/** View binding of fragment_participant_detail_before: the participant's name and the live section. */
public final class ParticipantDetailBeforeBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final TextView countdown;

  public final View live;

  public final TextView title;

  private ParticipantDetailBeforeBinding(LinearLayout rootView, TextView countdown, View live, TextView title) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.live = live;
    this.title = title;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_participant_detail_before; throws if one is missing. */
  public static ParticipantDetailBeforeBinding bind(View rootView) {
    int id = R.id.live;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.countdown;
      TextView countdown = rootView.findViewById(id);
      if (countdown == null) break missingId;
      id = R.id.live;
      View live = rootView.findViewById(id);
      if (live == null) break missingId;
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;
      return new ParticipantDetailBeforeBinding((LinearLayout) rootView, countdown, live, title);
    }
    // For example, if title is missing, id equals R.id.title here and the message ends in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
