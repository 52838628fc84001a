/*
 * Puts string resources into the image setup fragment's title, subtitle, primary button and
 * secondary text, and type chooses which view is filled.
 */
package app.dispatch2

import event.state.EventState
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

public class ProfileSetupTextBinder public constructor(
  public val fragment: ProfileSetupImageFragment,
  public val type: Int,
) : Function1<Int?, Unit> {
  public override operator fun invoke(stringRes: Int?) {
    when (type) {
      0 -> {
        val text = fragment.binding().title
        var s = ""
        if (stringRes != null) {
          val pageIndex = fragment.getImageViewModel().pageIndex.value
          // A non-empty pageIndex formats the title with the profile name, using an empty name
          // when there is none. A null resource leaves the title empty.
          if (pageIndex != null && pageIndex.length != 0) {
            val profile: Profile? = fragment.getImageViewModel().profile.value
            var name = ""
            if (profile != null) {
              val profileName = profile.name
              if (profileName != null) name = profileName
            }
            s = fragment.getString(stringRes, name)
          } else {
            s = fragment.getString(stringRes)
          }
        }
        text.text = s
      }
      1 -> {
        var sName: String? = null
        val raceName = EventState.getRaceName()
        // An empty race name falls back to a fixed string resource, and that text fills the
        // subtitle's format argument.
        if (raceName.length > 0) sName = raceName
        if (sName == null) sName = fragment.getString(2132017188)
        val textView = fragment.binding().subtitle
        textView.text = if (stringRes != null) fragment.getString(stringRes, sName) else ""
      }
      2 -> {
        val button = fragment.binding().primaryButton
        // Types 2 and 3 require a resource id; null throws NullPointerException here.
        button.setText(stringRes!!)
        val pageIndex = fragment.getImageViewModel().pageIndex.value
        // The button shows an icon only while pageIndex holds a value.
        if (pageIndex == null) {
          button.setIcon(null)
        } else {
          button.setIconResource(2131231451)
        }
      }
      else -> {
        fragment.binding().secondaryText.setText(stringRes!!)
      }
    }
  }
}
