package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.SportChip;

/**
 * View binding of the participant row with its position: the wrapper, divider, event name, profile
 * state button, avatar, initials, name, progress donut and sport chip. The avatar is also
 * {@link #image} and the donut {@link #donProgress}, the names the row's holder reads.
 */
public final class FragmentParticipantViewBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout cvWrapper;
  public final View divider;
  public final TextView eventName;
  public final EventProfileStateButton profileStateButton;
  public final ImageView avatar;
  public final ImageView image;
  public final TextView initials;
  public final TextView name;
  public final DonutProgress donutProgress;
  public final DonutProgress donProgress;
  public final SportChip sportChip;

  public FragmentParticipantViewBinding(FrameLayout rootView, FrameLayout cvWrapper, View divider, TextView eventName,
      EventProfileStateButton profileStateButton, ImageView avatar, TextView initials, TextView name,
      DonutProgress donutProgress, SportChip sportChip) {
    this.rootView = rootView;
    this.cvWrapper = cvWrapper;
    this.divider = divider;
    this.eventName = eventName;
    this.profileStateButton = profileStateButton;
    this.avatar = avatar;
    this.image = avatar;
    this.initials = initials;
    this.name = name;
    this.donutProgress = donutProgress;
    this.donProgress = donutProgress;
    this.sportChip = sportChip;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
