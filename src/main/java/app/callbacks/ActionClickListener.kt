/*
 * Runs one of several screen actions when a view is clicked, chosen by the integer kind given at
 * construction, with target and payload cast to the types that branch expects. Kinds 0 to 19 each
 * have their own branch, and any other value falls to the chat URL branch. A wrong pairing of
 * kind, target and payload is not caught at construction; it surfaces on click as a
 * ClassCastException. The actions include analytics tracking with URL opening, pin digit entry,
 * toggling filter sections, navigation, and location permission or settings flows.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.camera.core.c_2
import app.analytics.AnalyticsParams
import app.chat.adapter.ChatAdapterState
import content.ChatMessageContent
import holder.ChatMessageHolder
import app.chat.holder.SurveyMessageViewHolder
import app.chat.model.ChatMessage
import entity.HeaderData
import app.chat.shop.ChatMessageBinder
import holders.CountriesViewHolder
import app.dispatch2.ProfileSetupStepStyle
import app.dispatch2.ProfileSetupStepStyleBase
import app.dispatch2.ProfileSetupStepStyleCustom
import app.event.ui2.SportFilterHolder as EventFilterListHolder
import app.event.ui2.DateRangeFilterHolder as EventFilterSectionHolder
import app.eventfilter.EventFilterItem
import app.dispatch.AnalyticsEvent
import explore.ExploreViewModel
import filters.FilterViewHolder
import links.UrlLauncher
import app.listitems.IndexSource
import mapping.ParticipantMapper
import event.state.EventState
import app.chat.survey.SurveyFull
import com.google.android.material.datepicker.MaterialDatePicker
import com.garnoro.close.ui.chat.ChatController
import com.garnoro.close.ui.view.LoadingButton
import com.garnoro.close.ui.view.releaseRunnable
import com.garnoro.close.utils.LogForCrashlyticsException
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.contact.tracker
import androidx.navigation.fragment.findNavController
import profilesetup.proceed
import profilesetup.settingsLauncher

/** Click listener that runs one of several screen actions, chosen by [kind]. */
class ActionClickListener(val target: Any, val kind: Int,
  val payload: Any?) : View.OnClickListener {

  /**
   * No branch reads v. All context comes from target and payload, fixed when the listener is
   * created.
   */
  override fun onClick(v: View) {
    when (kind) {

      0 -> {
        val fragment = target as ExploreFragment
        val socialLink = payload as SocialLink
        val socialName = socialLink.type
        val viewModel: ExploreViewModel = fragment.viewModel
        // A race id of -1 is sent as a null event_id, and an empty race name as a null event_name,
        // so these sentinel values never reach analytics.
        val raceId: Long = EventState.getRaceId()
        val params  = AnalyticsParams(mapOf(
          "social_name" to socialName,
          "event_id" to (if ((raceId == -1L)) null else raceId.toString()),
          "event_name" to EventState.getRaceName().ifEmpty { null }))
        // Tracking runs before the URL opens, so the event is recorded even if opening fails.
        viewModel.analytics.tracker.track(AnalyticsEvent("explore_click_social", params))
        UrlLauncher.openUrl(fragment, socialLink.url)
      }

      1 -> {
        // index() is called at click time rather than construction, so the value passed reflects
        // the source when the click happens.
        val indexSource = payload as IndexSource
        (target as IndexCallback).invoke(indexSource.index())
      }

      2 -> {
        val state = target as ChatAdapterState
        val uuid = payload as String
        // a message without an entry counts as set, so the first click clears it
        val current: Boolean = state.disableScrollFlags[uuid] ?: true
        // Storing the inverse makes successive clicks alternate false and true for this uuid.
        state.disableScrollFlags[uuid] = !current
        // Only this message is asked to redraw, so the new flag shows without refreshing the whole
        // list.
        state.adapter.notifyMessageChangedIfPossible(uuid)
      }

      3 -> {
        val holder = target as ChatMessageHolder
        val image = payload as HeaderData
        // The holder's adapterType must be a ChatController, or this cast throws. The same applies
        // in the next branch.
        val adapter = holder.adapterType as ChatController
        adapter.goToImageViewer(image)
      }

      4 -> {
        val holder = target as ChatMessageHolder
        val content = payload as ChatMessageContent
        val adapter = holder.adapterType as ChatController
        adapter.openUrl(content.url)
      }

      5 -> {
        val holder = target as SurveyMessageViewHolder
        val message = payload as SurveyFull
        holder.chatHost.recoverSurvey(message)
      }

      6 -> {
        val loadingButton = target as LoadingButton
        // Removing any pending release first means rapid clicks restart the 500 ms window instead
        // of stacking releases that would re-enable the button early.
        loadingButton.removeCallbacks(loadingButton.releaseRunnable)
        (loadingButton.binding.primaryButton as View).isEnabled = false
        // The button stays disabled for 500 ms, then releaseRunnable runs. The optional payload
        // listener is then called with the primary button, not v; a null payload only disables the
        // button briefly.
        loadingButton.postDelayed(loadingButton.releaseRunnable, 500L)
        (payload as View.OnClickListener?)?.onClick(loadingButton.binding.primaryButton as View)
      }

      7 -> {
        val fragment = target as SettingsPinCodeFragment
        val view = payload as TextView
        // The digit is parsed from the pressed key's label. Text that is not an integer throws
        // NumberFormatException.
        fragment.viewModel.enterDigit(view.text.toString().toInt())
      }

      8 -> {
        val fragment = target as ParticipantDetailBottomSheetFragment
        fragment.onFollowClick(payload as Participant)
      }

      9 -> {
        val fragment = target as FollowPinCodeFragment
        val view = payload as TextView
        // Same digit entry as kind 7, but for the follow pin code screen.
        fragment.viewModel.enterDigit(view.text.toString().toInt())
      }

      10 -> {
        val fragment = target as EventProfileFragment
        // The !! throws if the profile has no participant.
        val p = (payload as Profile).participant!!
        // Directions are built from the literal 4 and the profile's participant id and race id.
        c_2.z(fragment.findNavController(),
          ParticipantMapper.createDirections(4, p.id, p.raceId))
      }

      11 -> {
        val fragment = target as ContactBottomSheetFragment
        val socialLink = payload as SocialLink
        UrlLauncher.openUrl(fragment, socialLink.url)
      }

      12 -> {
        val fragment = target as ContactBottomSheetFragment
        val contactInfo = payload as ContactInfo
        UrlLauncher.openUrl(fragment, contactInfo.website)
      }

      13 -> {
        // The style picks the step. Primary opens the system location settings. Secondary requests
        // fine and coarse location through the fragment's launcher. Any custom style calls proceed
        // with the settings launcher's current value.
        val style = target as ProfileSetupStepStyleBase
        val fragment = payload as ProfileSetupGpsFragment
        if (style == ProfileSetupStepStyle.STYLE_PRIMARY) {
          fragment.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        }
        else if (style == ProfileSetupStepStyle.STYLE_SECONDARY) {
          fragment.permissionLauncher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION",
              "android.permission.ACCESS_COARSE_LOCATION"))
        }
        else if (style is ProfileSetupStepStyleCustom) {
          fragment.profileViewModel
            .proceed(fragment.settingsLauncher.value)
        }
        else {
          // Any other ProfileSetupStepStyleBase ends the click with an exception.
          throw NoWhenBranchMatchedException()
        }
      }

      14 -> {
        val holder = target as EventFilterSectionHolder
        val binding = holder.binding
        val isVisible = binding.container.visibility == View.VISIBLE
        // Only VISIBLE counts as shown, so a container that was INVISIBLE becomes VISIBLE. Because
        // the arrow is chosen from the new visibility, it then shows the expanded icon.
        binding.container.visibility = if (!isVisible) View.VISIBLE else View.GONE
        // expanded and collapsed arrow icons
        val arrowRes = if (binding.container.visibility == View.VISIBLE)
          2131231535 else 2131231562
        binding.arrow.setImageResource(arrowRes)
        val filter = payload as EventFilterItem
        // The callback runs after the view has changed and receives only the filter key, not the
        // new expanded state.
        holder.onToggle.invoke(filter.key)
      }

      15 -> {
        val holder = target as EventFilterSectionHolder
        val dialog = payload as MaterialDatePicker<*>
        // The picker is handed to the holder's callback rather than shown here.
        holder.onDatePicked.invoke(dialog)
      }

      16 -> {
        val holder = target as EventFilterListHolder
        val binding = holder.binding
        val isVisible = binding.list.visibility == View.VISIBLE
        // Same toggle as kind 14, applied to the list instead of the container.
        binding.list.visibility = if (!isVisible) View.VISIBLE else View.GONE
        // expanded and collapsed arrow icons
        val arrowRes = if (binding.list.visibility == View.VISIBLE)
          2131231535 else 2131231562
        binding.arrow.setImageResource(arrowRes)
        val filter = payload as EventFilterItem
        holder.onToggle.invoke(filter.key)
      }

      17 -> {
        val holder = target as FilterViewHolder
        // Kinds 17 and 18 behave identically, reporting the option id with a null second argument.
        holder.onTextChanged.invoke((payload as FilterOption).id, null)
      }

      18 -> {
        val holder = target as FilterViewHolder
        holder.onTextChanged.invoke((payload as FilterOption).id, null)
      }

      19 -> {
        val holder = target as CountriesViewHolder
        // Only the country key is reported.
        holder.onCountrySelected.invoke((payload as CountryCount).key)
      }

      else -> {
        // Every kind outside 0 to 19 lands here, so an unexpected kind fails at this cast unless
        // target is a ChatMessageBinder.
        val binder = target as ChatMessageBinder
        val message = payload as ChatMessage
        val fragment = binder.lifecycleOwner.chatAdapter
        // When the lifecycle owner has no chatAdapter, the URL is not opened. A
        // LogForCrashlyticsException is constructed with the reason instead.
        if (fragment != null) {
          fragment.openUrl(message)
        } else {
          LogForCrashlyticsException("Open url not possible. ChatFragment == null", null)
        }
      }
    }
  }
}
