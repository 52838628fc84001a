/*
 * Binds values from observed data to one of many screens, dialogs, the main activity or a tracking
 * service, chosen by the integer `type` given at construction. Each call to `onChanged` takes the
 * branch for `type`, ignores a null value, casts the value and `target` to the classes that branch
 * expects, and then writes into that target's view binding, list adapter, view model, preferences
 * or navigation. The observer keeps no state of its own beyond `type` and `target`, so each
 * emission is bound from scratch, and anything a branch does not touch keeps what earlier
 * emissions set. Cases 21 and 23 to 25 go to private helpers. Any `type` outside 0 to 27 reaches
 * the final branch, which treats the value as a `Race`.
 */
package app.settings.editprofile

import app.callbacks.ActionClickListener
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.text.Selection
import android.util.Base64
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui2.FeaturedArticleClickListener
import app.ui2.GeneralArticleClickListener
import app.ui.callbacks2.UiCallback
import event.state.EventState
import timeline.fullName
import country.CountryCodeParser
import app.participant2.ParticipantClickListener
import app.di.handlers.LambdaDispatcher
import errors.ErrorEvents
import app.event.detail.EventDetailLinkClickListener
import features.ViewModelFactories
import dates.DateTimeUtils
import graphics.BitmapUtils
import imageloader.ImageLoaderProvider
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import kotlinx.coroutines.launch
import loading.ImageRequests as HashUtils
import main.RaceFinishedJob
import model.ActionItem
import app.event.ui.ButtonItem
import app.event.ui.ParticipantRaceOverlay
import app.event.ui.ParticipantStatusOverlay
import model.ProfileHeaderItem
import model.ProfileState
import model.ShortcutsResult
import model.SpacerItem
import navigation.ShowRaceFinish
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsSeltaViaFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.model.NetworkError
import prefs.AppPreferences
import app.profile.LoadActivitiesJob
import profiles.ProfileFeatureCallback
import app.profile.ProfileVisibilityCallback
import qrcode.GenerateQrJob
import app.image.request.ImageRequestBuilder
import requests.RequestDisposer
import tracking.TimelineFeatureCallback
import app.util2.SportUiUtils
import app.media.handlers.DimensionUtils
import app.media.handlers.SwitchDispatcher
import db.ProgressBinding

/**
 * Observer that binds each observed value to the screen or service chosen by [type];
 * [target] is that screen or service.
 */
class UiUpdateObserver(val type: Int, val target: Any?) : Observer<Any?> {

    /**
     * The casts in every branch are unchecked, so the creator must pair each `type` with a
     * matching data source and target; a mismatch throws ClassCastException at the first cast.
     * Every branch, including the helpers, returns without effect when the value is null.
     */
    override fun onChanged(`object`: Any?) {

        // Each number selects one value class and one target class, for example 0 for a Profile on
        // SettingsEditProfileFragment, 12 for a Timeline on TimelineFragment and 26 for a string
        // resource id on ScanQrFragment.
        when (type) {
            // Builds the full edit-profile row list on each emission and submits it, so the order
            // of the `add` calls below is the order of the rows on screen.
            0 -> {
                if (`object` != null) {
                    val profile = `object` as Profile
                    val fragment = target as SettingsEditProfileFragment

                    // A missing event settings object or a missing role gives an empty role label
                    // rather than a failed lookup, and the label is used only if the roles section
                    // is added further down.
                    val eventSettings = profile.eventSettings
                    val activeProfileRole = eventSettings?.role
                    val activeProfileRoleString = if (activeProfileRole != null) {
                        fragment.getString(activeProfileRole.nameRes)
                    } else {
                        ""
                    }

                    // The list is typed as Any because it mixes header, button, spacer and action
                    // items, and the adapter has to tell them apart by class.
                    val items = ArrayList<Any>()

                    // The header carries the avatar URL and the initials together, so the adapter
                    // can fall back to initials when there is no URL.
                    items.add(ProfileHeaderItem(profile.avatarUrl, profile.initials()))
                    items.add(ButtonItem(profile.fullName, SettingsButtonAction.NAME))

                    // A null date of birth gives an empty label, while a set date is formatted in
                    // the short locale style by DateTimeUtils.
                    val dateOfBirth = profile.dateOfBirth
                    items.add(
                        ButtonItem(
                            if (dateOfBirth != null) DateTimeUtils.formatDate(dateOfBirth, FormatStyle.SHORT) else "",
                            SettingsButtonAction.DATE_OF_BIRTH
                        )
                    )

                    // A null email becomes an empty label, so the row still appears and can be
                    // tapped to add one.
                    items.add(ButtonItem(profile.email ?: "", SettingsButtonAction.EMAIL))

                    // Password item
                    items.add(ButtonItem("", SettingsButtonAction.PASSWORD))

                    // The gender row shows the localized name resolved through the fragment's
                    // resources, or an empty label when no gender is set.
                    items.add(ButtonItem(
                        profile.gender?.let { fragment.getString(it.translatedName) } ?: "",
                        SettingsButtonAction.GENDER
                    ))

                    // Only include nationality if the current event does not hide it
                    val event = EventState.currentEvent.value as Event?
                    if (event?.hideNationality != true) {
                        // The check `!= true` means a null current event or a null flag still adds
                        // the nationality row; an empty country code shows an empty label instead
                        // of being parsed, and for example a non-empty code is turned into its
                        // display name by CountryCodeParser.
                        val country = profile.country
                        items.add(
                            ButtonItem(
                                if (country != null && country.length != 0) CountryCodeParser.parse(country).displayName() else "",
                                SettingsButtonAction.NATIONALITY
                            )
                        )
                    }

                    // Add spacer if there are roles to be shown
                    if (EventState.hasRoles()) {
                        // The spacer, the role row and the start number row appear only when
                        // EventState reports roles, and the start number row is added only for the
                        // PARTICIPANT role, directly after the role row.
                        items.add(SpacerItem)
                        items.add(ButtonItem(activeProfileRoleString, SettingsButtonAction.ROLE))
                        if (eventSettings?.role == ProfileRole.PARTICIPANT) {
                            items.add(ButtonItem(eventSettings.startNumber ?: "", SettingsButtonAction.START_NUMBER))
                        }
                    }

                    // Delete
                    items.add(SpacerItem)
                    // The delete action is always the final row, after its own spacer, whether or
                    // not the roles section was added.
                    items.add(ActionItem(null, SettingsButtonAction.DELETE_PROFILE))

                    // The safe call means an emission that arrives while the fragment has no
                    // adapter is dropped, and the list is rebuilt on the next emission.
                    fragment.adapter?.submitList(items)
                }
            }
            // Fills the country field from the profile's country code; a null code leaves the
            // field's current text unchanged.
            1 -> {
                if (`object` != null) {
                    val fradCountryCode = (`object` as Profile).country
                    if (fradCountryCode != null) {
                        (target as SettingsEditProfileCountryFragment).binding.country.setText(
                            CountryCodeParser.parse(fradCountryCode).displayName()
                        )
                    }
                }
            }
            // Copies the profile's date of birth, which may be null, into the date screen's view
            // model, which then drives that screen's picker state.
            2 -> {
                if (`object` != null) {
                    val profile = `object` as Profile
                    (target as SettingsEditProfileDateOfBirthFragment).viewModel.dateOfBirth.value = profile.dateOfBirth
                }
            }
            // Runs for the main activity on each participant emission, in two independent steps: a
            // race-finished job, and a one-time navigation to the race finish screen.
            3 -> {
                if (`object` != null) {
                    val participant = `object` as Participant
                    val state = participant.state
                    val activity = target as MainActivity
                    // Launches RaceFinishedJob in the view model's scope on every emission whose
                    // race state is AFTER, so the job is cancelled along with the view model.
                    if (state.raceState == RaceState.AFTER) {
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch(block = RaceFinishedJob(viewModel, null))
                    }

                    // The finish screen is considered only when the participant state is AFTER or
                    // FINISHED; in any other state the stored id list is not read.
                    if (listOf(ParticipantState.AFTER, ParticipantState.FINISHED).contains(state)) {

                        // The ids of participants whose finish screen has been shown are kept as
                        // one semicolon-separated string under "race_finish_shown"; a missing or
                        // empty value gives an empty list, and an entry that does not parse
                        // becomes -1, so "12;7;x" reads as 12, 7 and -1.
                        val a2 = AppPreferences.defaultPreferences
                        val string = a2.getString(
                            "race_finish_shown", null
                        )
                        val ids = if (string != null && string.length != 0) {
                            string.split(";").map { it.toLongOrNull() ?: -1L }
                        } else {
                            emptyList()
                        }

                        val savedIds = ids.toMutableList()
                        // This makes navigation happen at most once per participant id: with a
                        // saved value of "12;7", participant 7 is skipped, while participant 9 is
                        // appended, saved as "12;7;9" and then navigated to.
                        if (!savedIds.contains(participant.id)) {
                            savedIds.add(participant.id)
                            val a3 = AppPreferences.defaultPreferences
                            // `apply` updates the in-memory preferences at once and writes to disk
                            // later, so a second emission right after this one already sees the
                            // new id and does not navigate again.
                            val edit: SharedPreferences.Editor = a3.edit()
                            // Joining with ";" matches the split above, so the stored string reads
                            // back as the same list of ids.
                            val obj = savedIds.joinToString(";")
                            DimensionUtils.put(
                                edit, Pair(
                                    "race_finish_shown",
                                    obj
                                )
                            )
                            edit.apply()
                            // This call runs only after the id has been added and the edit
                            // applied.
                            androidx.camera.core.c_2.z(
                                activity.navController, ShowRaceFinish(
                                    participant.id
                                )
                            )
                        }
                    }
                }
            }
            // Writes the profile's email into the field; a null email goes to `setText` as null,
            // which a TextView shows as empty text.
            4 -> {
                if (`object` != null) {
                    val profile = `object` as Profile
                    (target as SettingsEditProfileEmailFragment).binding.email.setText(profile.email)
                }
            }
            // Sets the gender field from the gender's translated string resource; a null gender
            // leaves the field as it was.
            5 -> {
                if (`object` != null) {
                    val fradFront = (`object` as Profile).gender
                    if (fradFront != null) {
                        (target as SettingsSeltaViaFragment).binding.gender.setText(fradFront.translatedName)
                    }
                }
            }
            // Fills the first and last name fields from the profile, replacing whatever the user
            // had typed.
            6 -> {
                if (`object` != null) {
                    val profile = `object` as Profile
                    val fragment = target as SettingsEditProfileNameFragment
                    fragment.binding.firstName.setText(profile.firstName)
                    fragment.binding.lastName.setText(profile.lastName)
                }
            }
            // Fills the start number input from the event settings, with an empty string when
            // either the settings or the number is null.
            7 -> {
                if (`object` != null) {
                    val profile = `object` as Profile
                    val fragment = target as SettingsEditProfileStartNumberFragment
                    val appCompatEditText = fragment.binding.startNumberInput.editText as AppCompatEditText
                    val activeProfileRole = profile.eventSettings
                    appCompatEditText.setText(
                        (if (activeProfileRole != null) {
                            activeProfileRole.startNumber
                        } else {
                            ""
                        }) ?: ""
                    )
                    // Moves the cursor to the end of the text just set, so typing continues after
                    // the existing number; for example "123" puts the cursor at 3.
                    val e2 = (fragment.binding.startNumberInput.editText as AppCompatEditText).text
                    if (e2 != null) {
                        Selection.setSelection(e2, e2.length)
                    }
                    // The profile reaches the view model only after the input has been filled.
                    fragment.viewModel.setProfile(profile)
                }
            }
            // Binds the avatar, initials and name shown at the top of the pin code settings
            // screen.
            8 -> {
                if (`object` != null) {
                    val profile = `object` as Profile
                    val fragment = target as SettingsPinCodeFragment
                    val thumbnail = profile.avatarUrl
                    // The image request is made only when the profile has an avatar URL.
                    thumbnail?.let {
                        val imageLoader = ImageLoaderProvider.get(fragment.binding.avatar.context)
                        val imageRequest = ImageRequestBuilder(fragment.binding.avatar.context)
                        imageRequest.data = it
                        HashUtils.load(imageRequest, fragment.binding.avatar, imageLoader)
                    }
                    // Initials are always written, but they are hidden (8 is View.GONE) when an
                    // avatar URL exists and shown (0 is View.VISIBLE) when it does not.
                    fragment.binding.initials.setText(profile.initials())
                    fragment.binding.initials.setVisibility(if (thumbnail != null) 8 else 0)
                    fragment.binding.name.setText(profile.fullName)
                }
            }
            // Binds the after-race participant detail screen: name, profile and follow buttons,
            // finish time, rankings entry and time type label.
            9 -> {
                if (`object` != null) {
                    val participant = `object` as Participant
                    val fragment = target as ParticipantDetailAfterFragment
                    fragment.binding.name.setText(participant.displayName())
                    // The profile button is shown in the race overlay, and in the status overlay
                    // only when the PROFILE feature is enabled; the `when` covers exactly these
                    // two overlay values.
                    fragment.binding.profileButton.setVisibility(
                        when (EventState.dynamicOverlay()) {
                            ParticipantStatusOverlay -> {
                                if (Feature.PROFILE.isEnabled()) {
                                    0
                                } else {
                                    8
                                }
                            }
                            ParticipantRaceOverlay -> {
                                0
                            }
                        }
                    )
                    // The same listener class is built with 1 here and 2 for the follow button
                    // below, and these codes select different handling for the same fragment and
                    // participant.
                    fragment.binding.profileButton.setOnClickListener(ParticipantClickListener(fragment, participant, 1))

                    // Follow participant
                    val newText = fragment.binding.followButton
                    // The label depends only on `isFollowing` at emission time, so a change to the
                    // follow state updates the label only when a new participant value is emitted.
                    newText.setText(if (participant.isFollowing) 2132018027 else 2132018026)
                    newText.setOnClickListener(ParticipantClickListener(fragment, participant, 2))

                    // The finish time, formatted by DateTimeUtils, is inserted as the format
                    // argument of a string resource.
                    fragment.binding.finishTime.setText(
                        fragment.getString(
                            2132018042, DateTimeUtils.formatTime(participant.finishTime)
                        )
                    )

                    // Binds the rankings button to the RANKINGS feature with `showLock` set to
                    // true, and runs the action through LambdaDispatcher with code 6 and this
                    // participant.
                    ViewModelFactories.bindFeatures(
                        view = fragment.binding.rankingsButton,
                        features = arrayOf(Feature.RANKINGS),
                        showLock = true,
                        onAction = LambdaDispatcher(
                            fragment, 6, participant
                        )
                    )

                    // A participant without a race, or a race without a start type, is labelled as
                    // GUNTIME; the `when` has one branch for each of the two start types.
                    val startType = participant.race?.startType ?: RaceStartType.GUNTIME
                    fragment.binding.timeType.setText(
                        when (startType) {
                            RaceStartType.GUNTIME -> 2132018029
                            RaceStartType.CHIPTIME -> 2132018028
                        }
                    )
                }
            }
            // Fills the shortcut detail sheet and swaps its loading indicator for the content as
            // the last step, so the content appears already filled.
            10 -> {
                if (`object` != null) {
                    val shortcut = `object` as Shortcut
                    val fragment = target as ShortcutDetailBottomSheetFragment
                    fragment.binding.title.text = shortcut.title

                    val thumbnail = shortcut.content
                    // The body is set only when the shortcut has content; otherwise the body view
                    // keeps what it had.
                    thumbnail?.let {
                        com.bumptech.glide.d_2.I(
                            fragment.binding.body, it
                        )
                    }

                    val newText = fragment.binding.button
                    val text = shortcut.buttonText
                    // The button is shown only when both the button text and the URL are non-null;
                    // text without a URL keeps it hidden.
                    newText.visibility = if (text != null && shortcut.url != null) 0 else 8
                    newText.text = text

                    fragment.binding.loading.visibility = 8
                    fragment.binding.scrollContent.visibility = 0
                }
            }
            // Hands the result's items straight to the shortcut list adapter, which works out the
            // changes from the new list.
            11 -> {
                if (`object` != null) {
                    val r2Results = `object` as ShortcutsResult
                    (target as ShortcutListFragment).adapter.submitList(r2Results.items)
                }
            }
            // Binds a timeline emission: the live tracking button, the main item list, and a
            // second list that mixes section headers, shortcuts, updates and marker strings.
            12 -> {
                if (`object` != null) {
                    val timeline = `object` as Timeline
                    val fragment = target as TimelineFragment
                    // The live tracking button is bound with a lock and a TimelineFeatureCallback
                    // built with code 2 and this timeline.
                    ViewModelFactories.bindFeatures(
                        view = fragment.binding.liveTrackingButton,
                        features = arrayOf(Feature.LIVE_TRACKING),
                        showLock = true,
                        onAction = TimelineFeatureCallback(2, timeline)
                    )

                    val events = timeline.items
                    // Timeline items go to their own adapter, separate from the updates adapter
                    // filled below.
                    fragment.listAdapter.submitList(events)

                    // A further page exists only when the view model's pagination has a next link;
                    // a null pagination or null links count as no next page.
                    val next = fragment.viewModel.pagination?.links?.next != null
                    val timelineAdapter = fragment.updatesAdapter
                    val info = timeline.shortcuts
                    val updates = timeline.updates
                    // The resulting order is: INFO header and shortcuts (only if any shortcuts),
                    // UPDATES header, then the updates or an empty marker, then a load marker. For
                    // example, no shortcuts, updates A, P (Partners), B and a next link give
                    // UPDATES, A, PARTNERS, P, B, "load_next".
                    val list = ArrayList<Any>()
                    if (info.isNotEmpty()) {
                        list.add(UpdateHeaderType.INFO)
                        // The whole shortcuts list is added as a single element, not spread, so
                        // the adapter receives it as one row.
                        list.add(info)
                    }
                    list.add(UpdateHeaderType.UPDATES)
                    if (updates.isNotEmpty()) {
                        val newList = updates.toMutableList<Any>()
                        // Stays -1 when no update is a Partners entry, which skips the header
                        // insert below.
                        var partnersIndex = -1
                        val i = newList.iterator()
                        var index = 0
                        // The loop stops at the first Partners entry, so only that entry gets a
                        // header even if more follow.
                        while (i.hasNext()) {
                            val update = i.next()
                            if (update is ListUpdate.Partners) {
                                partnersIndex = index
                                break
                            }
                            index++
                        }
                        if (partnersIndex > -1) {
                            // Inserting at the found index pushes the Partners entry one place to
                            // the right, so the header sits directly before it.
                            newList.add(partnersIndex, UpdateHeaderType.PARTNERS)
                        }
                        list.addAll(newList)
                    } else {
                        // The string markers "updates_empty" and "load_next" are plain strings in
                        // the list, which the adapter must recognise among the typed items.
                        list.add("updates_empty")
                    }
                    if (next) {
                        list.add("load_next")
                    }
                    timelineAdapter.submitList(list)
                }
            }
            // Binds the participant's avatar, initials and full name on the follow pin code
            // screen.
            13 -> {
                if (`object` != null) {
                    val participant = `object` as Participant
                    val fragment = target as FollowPinCodeFragment
                    val participantProfile = participant.profile
                    // A participant without a profile, or a profile without an avatar URL, gets no
                    // image request.
                    participantProfile?.avatarUrl?.let {
                        val imageLoader = ImageLoaderProvider.get(fragment.binding.avatar.context)
                        val imageRequest = ImageRequestBuilder(fragment.binding.avatar.context)
                        imageRequest.data = it
                        HashUtils.load(imageRequest, fragment.binding.avatar, imageLoader)
                    }

                    fragment.binding.initials.text = participant.initials()
                    // Initials are hidden only when both the profile and its avatar URL are
                    // present; for example, a null profile leaves them visible.
                    fragment.binding.initials.visibility = if ((participantProfile != null) && (participantProfile.avatarUrl != null)) 8 else 0

                    fragment.binding.name.text = participant.fullName()
                }
            }
            // Tells the tracking service the race has finished on every participant emission whose
            // race state is AFTER, not only the first one.
            14 -> {
                if (`object` != null) {
                    val participant = `object` as Participant
                    if (participant.state.raceState == RaceState.AFTER) {
                        val gpsTrackingService = target as GpsTrackingService
                        gpsTrackingService.onRaceFinished()
                    }
                }
            }
            // Chooses a child fragment by article type and puts it into the bottom sheet's
            // container, then hides the sheet's loading view.
            15 -> {
                if (`object` != null) {
                    val article = `object` as Article
                    val fragment = target as ArticleBottomSheetFragment
                    // A GENERAL or FEATURED article gets a new child fragment of its type on each
                    // emission; any other type throws before any transaction starts.
                    val articleFragment: Fragment = when (article.type) {
                        ArticleType.GENERAL -> GeneralArticleFragment()
                        ArticleType.FEATURED -> FeaturedArticleFragment()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val childFragmentManager = fragment.childFragmentManager
                    val a2 = childFragmentManager.beginTransaction()
                    // The four animation resources are the enter, exit, pop-enter and pop-exit
                    // animations of this transaction.
                    a2.setCustomAnimations(2130837542, 2130837543, 2130837544, 2130837545)
                    // `replace` removes any fragment already in the container, so a repeated
                    // emission swaps in a new instance instead of stacking them.
                    a2.replace(2131362257, articleFragment, null)
                    // `commit` schedules the transaction instead of running it at once, and the
                    // fragment manager rejects a commit made after its state has been saved.
                    a2.commit()

                    fragment.binding.loading.visibility = 8
                }
            }
            // Binds a featured article: title, subtitle, relative date, optional image, content, a
            // call-to-action button and a share button.
            16 -> {
                if (`object` != null) {
                    val article = `object` as Article
                    val fragment = target as FeaturedArticleFragment
                    fragment.binding.title.text = article.title
                    fragment.binding.subtitle.text = article.subtitle
                    // The date is shown relative to now, as formatted by DateTimeUtils with the
                    // fragment's context.
                    fragment.binding.date.text = DateTimeUtils.formatRelative(article.publishedAt, fragment.requireContext())

                    val thumbnail = article.imageUrl
                    thumbnail?.let {
                        // The image view is made visible only when a URL exists; this branch never
                        // hides it, so without a URL it keeps its earlier visibility.
                        fragment.binding.image.visibility = 0
                        val imageLoader = ImageLoaderProvider.get(fragment.binding.image.context)
                        val imageRequest = ImageRequestBuilder(fragment.binding.image.context)
                        imageRequest.data = it
                        imageRequest.target(fragment.binding.image)
                        imageRequest.placeholder(SportUiUtils.placeholder(fragment.requireContext()))
                        // The request is enqueued on the shared image loader with the image view
                        // as its target and a placeholder from SportUiUtils shown until it loads.
                        imageLoader.enqueue(imageRequest.build())
                    }

                    com.bumptech.glide.d_2.I(
                        fragment.binding.content, article.content
                    )

                    val newText = fragment.binding.button
                    val b2 = article.buttonText
                    // The button is shown only when both its text and its URL are present.
                    newText.visibility = if (b2 != null && article.buttonUrl != null) 0 else 8
                    newText.text = b2
                    // The two listeners use different constructors of the same class, (fragment,
                    // article) here and (article, fragment) for sharing, and the argument order is
                    // what selects the overload.
                    newText.setOnClickListener(
                        FeaturedArticleClickListener(fragment, article)
                    )

                    fragment.binding.shareButton.setOnClickListener(
                        FeaturedArticleClickListener(article, fragment)
                    )
                }
            }
            // Binds a general article the same way as type 16, with a pinned badge that is shown
            // only for pinned articles.
            17 -> {
                if (`object` != null) {
                    val article = `object` as Article
                    val fragment = target as GeneralArticleFragment
                    // The badge visibility is set on every emission, so unpinning an article hides
                    // it again.
                    fragment.binding.pinnedBadge.visibility = if (article.isPinned) 0 else 8
                    fragment.binding.title.text = article.title
                    fragment.binding.subtitle.text = article.subtitle
                    fragment.binding.date.text = DateTimeUtils.formatRelative(article.publishedAt, fragment.requireContext())

                    val thumbnail = article.imageUrl
                    thumbnail?.let {
                        // As in type 16, the image is only ever made visible here and is never
                        // hidden when the URL is missing.
                        fragment.binding.image.visibility = 0
                        val imageLoader = ImageLoaderProvider.get(fragment.binding.image.context)
                        val imageRequest = ImageRequestBuilder(fragment.binding.image.context)
                        imageRequest.data = it
                        imageRequest.target(fragment.binding.image)
                        imageRequest.placeholder(SportUiUtils.placeholder(fragment.requireContext()))
                        imageLoader.enqueue(imageRequest.build())
                    }

                    com.bumptech.glide.d_2.I(
                        fragment.binding.content, article.content
                    )

                    val newText = fragment.binding.button
                    val b2 = article.buttonText
                    newText.visibility = if (b2 != null && article.buttonUrl != null) 0 else 8
                    newText.text = b2
                    // The same overload rule as type 16 applies: (fragment, article) for the main
                    // button and (article, fragment) for the share button.
                    newText.setOnClickListener(
                        GeneralArticleClickListener(fragment, article)
                    )

                    fragment.binding.shareButton.setOnClickListener(
                        GeneralArticleClickListener(article, fragment)
                    )
                }
            }
            // Binds the event profile screen from a profile: start number, counts, live tracking
            // sections, race status text, role card, avatar, pull-to-refresh, activities button
            // and the activity load.
            18 -> {
                if (`object` != null) {
                    val profile = `object` as Profile
                    val fragment = target as EventProfileFragment
                    val activity = fragment.binding

                    val activeProfileRole = profile.eventSettings
                    val text = activity.startNumber
                    // A "-" is shown when there are no event settings or when the settings have no
                    // start number.
                    text.text = (if (activeProfileRole != null) {
                        activeProfileRole.startNumber
                    } else {
                        "-"
                    }) ?: "-"
                    activity.followers.text = profile.followerCount.toString()
                    activity.following.text = profile.followingCount.toString()

                    // The live tracking section follows only the feature flag; the three share
                    // location views below also need the PARTICIPANT role.
                    activity.liveTrackingSection.visibility =
                        if (Feature.LIVE_TRACKING.isEnabled()) 0 else 8
                    // This flag is true only for the PARTICIPANT role; a null settings object or
                    // any other role hides the start number section and all three share location
                    // views.
                    val isVolunteer =
                        activeProfileRole != null && activeProfileRole.role == ProfileRole.PARTICIPANT
                    activity.startNumberSection.visibility = if (isVolunteer) 0 else 8
                    activity.shareLocationButton.visibility =
                        if (isVolunteer && Feature.LIVE_TRACKING.isEnabled()) 0 else 8
                    activity.shareLocationLabel.visibility =
                        if (isVolunteer && Feature.LIVE_TRACKING.isEnabled()) 0 else 8
                    activity.shareLocationDivider.visibility =
                        if (isVolunteer && Feature.LIVE_TRACKING.isEnabled()) 0 else 8

                    // This value is the profile's participant, and its race state selects the
                    // status text and whether activities are loaded.
                    val startNumber = profile.participant
                    // PARTICIPANT picks a string by the race state, with a missing participant or
                    // race treated like BEFORE; SPECTATOR has its own string; a null or any other
                    // role falls back to the BEFORE string.
                    val stringRes = when (activeProfileRole?.role) {
                        ProfileRole.PARTICIPANT -> when (startNumber?.race?.state) {
                            null -> fragment.getString(2132018092)
                            RaceState.BEFORE -> fragment.getString(2132018092)
                            RaceState.DURING -> fragment.getString(2132018093)
                            RaceState.AFTER -> fragment.getString(2132018091)
                        }
                        ProfileRole.SPECTATOR -> fragment.getString(2132018094)
                        else -> fragment.getString(2132018092)
                    }
                    activity.raceStatus.text = stringRes

                    // The verified icon goes at the end of the start number text, and a null
                    // drawable removes it for profiles that are not verified.
                    val drawable =
                        if (profile.isVerified()) fragment.requireContext().getDrawable(2131231456) else null
                    activity.startNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, drawable, null
                    )

                    // The profile state button is reset to DEFAULT on every emission before the
                    // role branches decide whether it is shown.
                    activity.profileStateButton.setProfileState(ProfileState.DEFAULT)

                    val role = activeProfileRole?.role
                    val visibilityButton = activity.roleCard
                    val visibilityText = activity.roleText
                    val visibilityInfo = activity.roleInfo
                    // Five cases set up the role card: PARTICIPANT without a start number,
                    // PARTICIPANT with a start number and a race, PARTICIPANT with a start number
                    // but no race, SPECTATOR, and any other non-null role; a null role leaves the
                    // card's texts and listeners as they were.
                    when (role) {
                        ProfileRole.PARTICIPANT -> {
                            val startNumberValue = activeProfileRole?.startNumber
                            if ((startNumberValue == null)) {
                                activity.profileStateButton.visibility = 0
                                visibilityInfo.visibility = 8
                                visibilityText.setText(2132018087)
                                visibilityButton.setOnClickListener(
                                    ProfileVisibilityCallback(fragment, 1)
                                )
                            } else if (startNumber?.race != null) {
                                activity.profileStateButton.visibility = 8
                                visibilityInfo.visibility = 0
                                visibilityText.text = startNumber.race.name
                                visibilityButton.setOnClickListener(
                                    ActionClickListener(fragment, 10, profile)
                                )
                            } else {
                                activity.profileStateButton.visibility = 0
                                visibilityInfo.visibility = 8
                                visibilityText.setText(2132018165)
                                visibilityButton.setOnClickListener(
                                    ProfileVisibilityCallback(fragment, 2)
                                )
                            }
                        }
                        ProfileRole.SPECTATOR -> {
                            activity.profileStateButton.visibility = 0
                            visibilityInfo.visibility = 8
                            visibilityText.setText(2132018089)
                            visibilityButton.setOnClickListener(
                                ProfileVisibilityCallback(fragment, 3)
                            )
                        }
                        null -> {
                        }
                        else -> {
                            activity.profileStateButton.visibility = 8
                            visibilityInfo.visibility = 0
                            visibilityText.setText(2132018088)
                            visibilityButton.setOnClickListener(
                                ProfileVisibilityCallback(fragment, 0)
                            )
                        }
                    }
                    // Runs after the role branches have set the card's click listener, and ties
                    // the card to the LIVE_TRACKING feature with a lock and ProfileFeatureCallback
                    // with code 1.
                    ViewModelFactories.bindFeatures(
                        visibilityButton,
                        arrayOf(Feature.LIVE_TRACKING),
                        true,
                        ProfileFeatureCallback(profile, 1)
                    )

                    val iv = activity.avatar
                    // Any pending image request on the avatar is disposed and the image cleared
                    // before a new one is loaded, so a slow request for an earlier profile cannot
                    // fill the view after this one.
                    RequestDisposer.of(iv).dispose()
                    iv.setImageDrawable(null)
                    profile.avatarUrl?.let {
                        val imageLoader = ImageLoaderProvider.get(iv.context)
                        val imageRequest = ImageRequestBuilder(iv.context)
                        imageRequest.data = it
                        HashUtils.load(imageRequest, iv, imageLoader)
                    }

                    // The placeholder is shown exactly when there is no avatar URL, which covers
                    // the view cleared above.
                    activity.avatarPlaceholder.visibility =
                        if (profile.avatarUrl == null) 0 else 8

                    // Pull-to-refresh runs SwitchDispatcher with code 24 and this profile.
                    activity.swipeRefresh.setOnRefreshListener(
                        SwitchDispatcher(
                            fragment, 24, profile
                        )
                    )

                    ViewModelFactories.bindFeatures(
                        view = activity.activitiesButton,
                        features = arrayOf(Feature.LIVE_TRACKING),
                        showLock = true,
                        onAction = ProfileFeatureCallback(
                            profile, 0
                        )
                    )

                    // Activities are loaded in the view model's scope only while the race is
                    // DURING or AFTER; in every other case, including no participant or race, the
                    // list is set to empty so old activities are cleared.
                    when (startNumber?.race?.state) {
                        RaceState.DURING, RaceState.AFTER -> {
                            val viewModel = fragment.viewModel
                            viewModel.viewModelScope.launch(
                                block = LoadActivitiesJob(
                                    viewModel, null
                                )
                            )
                        }
                        else -> {
                            fragment.viewModel.activities.value = emptyList()
                        }
                    }
                }
            }
            // Binds the global profile screen: follower counts, a greeting built from the first
            // name, and the avatar or its placeholder.
            19 -> {
                if (`object` != null) {
                    val profile = `object` as Profile
                    val fragment = target as GlobalProfileFragment
                    val binding = fragment.binding

                    binding.followers.text = profile.followerCount.toString()
                    binding.following.text = profile.followingCount.toString()
                    binding.greeting.text = fragment.getString(2132018090, profile.firstName)

                    val thumbnail = binding.avatar
                    // The pending request is disposed and the image cleared before loading, as for
                    // type 18, so an earlier profile's avatar cannot appear late.
                    RequestDisposer.of(thumbnail).dispose()
                    thumbnail.setImageDrawable(null)
                    profile.avatarUrl?.let {
                        val imageLoader = ImageLoaderProvider.get(thumbnail.context)
                        val imageRequest = ImageRequestBuilder(thumbnail.context)
                        imageRequest.data = it
                        HashUtils.load(imageRequest, thumbnail, imageLoader)
                    }

                    binding.avatarPlaceholder.visibility = if (profile.avatarUrl == null) 0 else 8
                }
            }
            // Binds the profile QR sheet and then starts generating the QR image from a payload
            // built out of the pin code and the participant id.
            20 -> {
                if (`object` != null) {
                    val profile = `object` as Profile
                    val fragment = target as ProfileQrBottomSheetFragment
                    // With an avatar URL, the image is requested and the initials are hidden in
                    // the same step; without one, this branch leaves the initials' visibility
                    // unchanged.
                    profile.avatarUrl?.let {
                        val imageLoader = ImageLoaderProvider.get(fragment.binding.avatar.context)
                        val imageRequest = ImageRequestBuilder(fragment.binding.avatar.context)
                        imageRequest.data = it
                        imageRequest.target(fragment.binding.avatar)
                        imageLoader.enqueue(imageRequest.build())
                        fragment.binding.initials.visibility = 8
                    }
                    fragment.binding.initials.text = profile.initials()
                    fragment.binding.name.text = profile.fullName

                    // The lock icon and text come in two fixed pairs chosen by `isPublic`.
                    if (profile.isPublic) {
                        fragment.binding.lockIcon.setImageResource(2131231479)
                        fragment.binding.lockText.setText(fragment.getString(2132018098))
                    } else {
                        fragment.binding.lockIcon.setImageResource(2131231480)
                        fragment.binding.lockText.setText(fragment.getString(2132018100))
                    }
                    val pinCode = profile.pinCode
                    // Without a pin code a fixed text is shown; otherwise the pin code is inserted
                    // as the format argument of another string.
                    if (pinCode == null) {
                        fragment.binding.pinCodeText.setText(fragment.getString(2132018101))
                    } else {
                        fragment.binding.pinCodeText.setText(
                            fragment.getString(2132018099, pinCode)
                        )
                    }

                    val viewModel = fragment.viewModel
                    // Holds the participant's id, not a start number, and is -1 when the profile
                    // has no participant.
                    val startNumber = profile.participant?.id ?: -1L
                    // The payload is a ProfileQr, which may hold a null pin code, serialized to
                    // JSON with the view model's Moshi adapter.
                    val json = viewModel.moshi.adapter(ProfileQr::class.java).toJson(
                        ProfileQr(pinCode, startNumber)
                    )
                    // The JSON's UTF-8 bytes are Base64-encoded with flag 2 (Base64.NO_WRAP, so no
                    // line breaks), and the ASCII result is read back as a UTF-8 string without
                    // loss.
                    val sharedString = String(
                        Base64.encode(json.toByteArray(Charsets.UTF_8), 2),
                        Charsets.UTF_8
                    )
                    // GenerateQrJob receives the encoded string and runs in the view model's
                    // scope, so it is cancelled when that view model is cleared.
                    viewModel.viewModelScope.launch(
                        block = GenerateQrJob(viewModel, sharedString, null)
                    )
                }
            }
            21 -> {
                bindContactInfo(`object`)
            }
            // Selects the role toggle that matches the role's ordinal, sets the next button's
            // text, and records the role in the view model.
            22 -> {
                if (`object` != null) {
                    val activeProfileRole = `object` as ProfileRole
                    val i = activeProfileRole.ordinal
                    val fragment = target as ProfileSetupRoleFragment
                    // A string resource id used for ordinals 1 and 2, and for ordinal 0 when the
                    // screen was opened from settings.
                    var newText = 2132017552
                    // The value of `when` goes through `.also`, so the role is stored only after a
                    // toggle has been selected; an ordinal above 2 throws before the role is
                    // stored.
                    return when (i) {
                        0 -> {
                            ProfileSetupRoleFragment.selectToggle(fragment, fragment.binding.roleToggles.firstToggle as RoleToggle)
                            // The cast requires `fromSettings` to hold a non-null Boolean; a null
                            // value throws here.
                            fragment.binding.nextButton.setText(
                                if ((fragment.fromSettings.value) as Boolean) newText else 2132017560
                            )
                        }
                        1 -> {
                            ProfileSetupRoleFragment.selectToggle(fragment, fragment.binding.roleToggles.secondToggle as RoleToggle)
                            fragment.binding.nextButton.setText(newText)
                        }
                        2 -> {
                            ProfileSetupRoleFragment.selectToggle(fragment, fragment.binding.roleToggles.thirdToggle as RoleToggle)
                            fragment.binding.nextButton.setText(newText)

                        }
                        else -> throw NoWhenBranchMatchedException()
                    }.also {
                        fragment.viewModel.role = activeProfileRole
                    }
                }
            }
            23 -> {
                bindShareProfile(`object`)
            }
            24 -> {
                bindStartNumber(`object`)
            }
            25 -> {
                bindEventDetail(`object`)
            }
            // The value is a string resource id; its text is posted as a NetworkError whose map
            // has the single key "scanError", for example mapping "scanError" to a one-element
            // list with that text.
            26 -> {
                if (`object` != null) {
                    val errorRes = (`object` as Number).toInt()
                    val fragment = target as ScanQrFragment
                    val string = fragment.getString(errorRes)

                    val map =
                        mapOf(Pair("scanError", listOf(string)))
                    ErrorEvents.post(NetworkError(null, null, map))
                }
            }
            // Fills the race finish dialog; a participant without a race gets an empty race name,
            // in the race label and in the message's format argument alike.
            27 -> {
                if (`object` != null) {
                    val participant = `object` as Participant
                    val fragment = target as IxlaViaDialogFragment
                    fragment.binding.name.text = Participant.formatName(participant)
                    fragment.binding.raceName.text = participant.race?.name ?: ""
                    fragment.binding.message.text = fragment.getString(
                        2132018182,
                        participant.race?.name ?: ""
                    )
                }
            }
            else -> {
                // Reached for any type outside 0 to 27; the race's state is copied into the
                // ranking adapter, and every current row is marked changed so it rebinds with that
                // state, for example rows 0 to 4 when the list has 5 items.
                if (`object` != null) {
                    val results = `object` as Race
                    val r2Adapter = (target as SearchRankingFragment).adapter
                    val newSearchResults = results.state
                    r2Adapter.raceState = newSearchResults
                    val size = r2Adapter.currentList.size
                    // The list itself is unchanged, so a range notify is used instead of
                    // submitting a new list, which would not rebind identical items.
                    r2Adapter.notifyItemRangeChanged(0, size, null)
                }
            }
        }
    }

    /**
     * Fills the contact sheet; each optional row is hidden when its resulting text is blank, and
     * the content replaces the loading view at the end.
     */
    private fun bindContactInfo(`object`: Any?) {
        if (`object` != null) {
            val contactInfo = `object` as ContactInfo
            val fragment = target as ContactBottomSheetFragment
            val binding = fragment.binding
            binding.title.text = contactInfo.name
            // Visibility is judged on the text after it is set; a null name is shown as empty text
            // and so hides the title.
            binding.title.visibility = if (binding.title.text.isNotBlank()) 0 else 8

            val address = contactInfo.address
            binding.street.text = address.street
            binding.street.visibility = if (binding.street.text.isNullOrBlank()) 8 else 0

            // The postal code and city are joined with a space, so both null give " ", which is
            // blank and hides the row, while "1234" with a null city gives "1234 " and is shown.
            binding.postalCity.text = (address.postalCode ?: "") + " " + (address.city ?: "")
            binding.postalCity.visibility = if (binding.postalCity.text.isNotBlank()) 0 else 8

            // State and country follow the same rule: the row is hidden only when both are missing
            // or blank.
            binding.region.text = (address.state ?: "") + " " + (address.country ?: "")
            binding.region.visibility = if (binding.region.text.isNotBlank()) 0 else 8

            binding.phone.text = contactInfo.phone
            // The visibility of the whole phone and email containers depends on the text of their
            // text views.
            binding.phoneContainer.visibility = if (binding.phone.text.isNotBlank()) 0 else 8

            binding.email.text = contactInfo.email
            binding.emailContainer.visibility = if (binding.email.text.isNotBlank()) 0 else 8

            binding.socialsContainer.visibility = if (contactInfo.socialLinks.isNotEmpty()) 0 else 8

            // Removing the old rows first keeps a repeated emission from appending the social
            // links a second time.
            binding.socialsList.removeAllViews()
            contactInfo.socialLinks.forEachIndexed { index, it ->
                val itemBinding =
                    ProgressBinding.inflate(fragment.layoutInflater, binding.socialsList)
                itemBinding.icon.imageTintList = EventState.primaryColorStateList
                // A link without an icon falls back to the GENERAL_SOCIAL image, and every icon is
                // tinted with the event's primary color.
                itemBinding.icon.setImageResource(it.icon?.imageRes ?: Icon.GENERAL_SOCIAL.imageRes)
                itemBinding.title.text = it.title
                // The divider is hidden only on the last link; for example, with three links,
                // indices 0 and 1 show it and 2 does not.
                itemBinding.divider.visibility = if (index == contactInfo.socialLinks.lastIndex) {
                    8
                } else {
                    0
                }
                // Each row opens its own link through ActionClickListener with code 11.
                itemBinding.container.setOnClickListener(ActionClickListener(fragment, 11, it))
            }

            binding.websiteButton.setOnClickListener(ActionClickListener(fragment, 12, contactInfo))
            // The website button always gets its listener, with code 12, but is shown only when
            // the contact info has a website.
            binding.websiteButton.visibility = if (contactInfo.website == null) 8 else 0

            fragment.binding.loading.visibility = 8
            fragment.binding.content.visibility = 0
        }
    }

    /**
     * Fills the share-profile setup screen with the avatar or initials, the name, up to four pin
     * digits and the verified badge.
     */
    private fun bindShareProfile(`object`: Any?) {
        if (`object` != null) {
            val profile = `object` as Profile
            val binding = (target as ProfileSetupShareProfileFragment).binding

            profile.avatarUrl?.let {
                val imageLoader = ImageLoaderProvider.get(binding.avatar.context)
                val imageRequest = ImageRequestBuilder(binding.avatar.context)
                imageRequest.data = it
                HashUtils.load(imageRequest, binding.avatar, imageLoader)
            }
            binding.initials.text = profile.initials()
            binding.initials.visibility = if (profile.avatarUrl == null) 0 else 8
            binding.name.text = profile.fullName

            val pinCode = profile.pinCode
            // The pin code string is split into one-character strings, and a null pin code gives
            // an empty list.
            val interests =
                if (pinCode != null) {
                    pinCode.map { it.toString() }
                } else {
                    emptyList()
                }

            // Each of the four digit views takes one character or an empty string; "482" fills 4,
            // 8, 2 and an empty fourth digit, and characters after the fourth are not shown.
            binding.pinDigit1.text = interests.getOrNull(0) ?: ""
            binding.pinDigit2.text = interests.getOrNull(1) ?: ""
            binding.pinDigit3.text = interests.getOrNull(2) ?: ""
            binding.pinDigit4.text = interests.getOrNull(3) ?: ""
            binding.verifiedBadge.visibility = if (profile.isVerified()) 0 else 8
        }
    }

    /**
     * Fills the start number sheet, giving a start number passed in the fragment's arguments
     * priority over the one stored in the profile.
     */
    private fun bindStartNumber(`object`: Any?) {
        if (`object` != null) {
            val profile = `object` as Profile
            val fragment = target as ProfileStartNumberBottomSheetFragment
            fragment.binding.initials.text = profile.initials()

            profile.avatarUrl?.let {
                val imageLoader = ImageLoaderProvider.get(fragment.binding.avatar.context)
                val imageRequest = ImageRequestBuilder(fragment.binding.avatar.context)
                imageRequest.data = it
                imageRequest.target(fragment.binding.avatar)
                imageLoader.enqueue(imageRequest.build())
                // The initials are hidden only once an avatar request has been made; without a URL
                // their visibility is left as it was.
                fragment.binding.initials.visibility = 8
            }
            fragment.binding.name.text = profile.fullName

            val startNumber = profile.eventSettings
            val editText = fragment.binding.startNumberInput.editText as AppCompatEditText
            val startNumberArgs = fragment.args
            // The argument wins when present, then the profile's start number, then an empty
            // string; for example an argument of "12" is shown even if the profile holds "7".
            editText.setText(startNumberArgs.startNumber ?: startNumber?.startNumber ?: "")
            val text = (fragment.binding.startNumberInput.editText as AppCompatEditText).text
            if (text != null) {
                // Puts the cursor after the last character so the user can edit the end of the
                // number straight away.
                Selection.setSelection(text, text.length)
            }

            val argsStartNumber = startNumberArgs.startNumber
            // The view model gets the profile only when no start number came in through the
            // arguments.
            if (argsStartNumber == null) {
                fragment.viewModel.setProfile(profile)
            }

            // Value 4 is View.INVISIBLE, which hides the reset button but keeps its space; the
            // choice depends on the profile's stored number, not on the argument.
            fragment.binding.resetButton.visibility =
                if (startNumber?.startNumber == null) 4 else 0
        }
    }

    /**
     * Fills the event detail sheet: images, state icon, texts, link buttons, a state-specific
     * status line and, for unregistered users, a register button whose action depends on the
     * event's application.
     */
    private fun bindEventDetail(`object`: Any?) {
        if (`object` != null) {
            val event = `object` as Event
            val fragment = target as EventDetailBottomSheetFragment
            val binding = fragment.binding

            // Logo and header requests are built on every emission, even when the URL is null.
            val logo = binding.logo
            val instance = ImageLoaderProvider.get(logo.context)
            val imageRequest = ImageRequestBuilder(logo.context)
            imageRequest.data = event.logoUrl
            HashUtils.load(imageRequest, logo, instance)

            val headerImage = binding.headerImage
            val instance2 = ImageLoaderProvider.get(headerImage.context)
            val imageRequest2 = ImageRequestBuilder(headerImage.context)
            imageRequest2.data = event.headerUrl
            HashUtils.load(imageRequest2, headerImage, instance2)

            val stateArrowResId = if (event.isLive) 2131231593 else 2131231594
            binding.stateIcon.setImageResource(stateArrowResId)
            binding.name.text = event.name

            binding.date.text = event.formattedDate()
            val address = binding.location
            address.text = event.location
            // The separator between date and location is shown only when both are non-empty; a
            // null location counts as empty.
            binding.separator.visibility =
                if (event.formattedDate().isNotEmpty() && event.location?.isNotEmpty() == true) {
                    0
                } else {
                    8
                }

            val organizer = binding.organizer
            organizer.text = event.organizer ?: ""
            // A non-null organizer fades in to full opacity over 200 ms after a 100 ms delay; a
            // null organizer hides the view instead.
            if (event.organizer != null) {
                binding.organizer.animate().alpha(1f).setDuration(200)
                    .setStartDelay(100).start()
            } else {
                binding.organizer.visibility = 8
            }

            // Registers UiCallback with code 3 on the organizer view through
            // BitmapUtils.afterLayout, after the organizer text and its animation or hiding have
            // been set.
            BitmapUtils.afterLayout(
                binding.organizer,
                UiCallback(
                    3, fragment
                )
            )

            val timingsNote = event.sport
            // The sport icon changes only when the event has a sport; otherwise it keeps its
            // current image.
            timingsNote?.let {
                binding.sportIcon.setImageResource(it.iconRes)
            }

            // The map and website buttons always get their listeners, with codes 4 and 0, but each
            // button and its divider are shown only when the matching URL is non-null.
            binding.mapButton.setOnClickListener(
                EventDetailLinkClickListener(
                    fragment, event, 4
                )
            )
            val mapUrl = event.mapUrl
            binding.mapButton.visibility =
                if (mapUrl != null) {
                    0
                } else {
                    8
                }
            binding.mapDivider.visibility =
                if (mapUrl != null) {
                    0
                } else {
                    8
                }

            binding.websiteButton.setOnClickListener(
                EventDetailLinkClickListener(
                    fragment, event, 0
                )
            )
            val websiteUrl = event.websiteUrl
            binding.websiteButton.visibility =
                if (websiteUrl != null) {
                    0
                } else {
                    8
                }
            binding.websiteDivider.visibility =
                if (websiteUrl != null) {
                    0
                } else {
                    8
                }

            // A missing participant count is shown as 0.
            binding.participantCount.text =
                (event.participantCount?.toInt() ?: 0).toString()

            // Only the BEFORE branch uses this; it holds the time left until the event starts, or
            // null once that time is negative.
            var duration: Duration?
            when (event.state) {
                RaceState.BEFORE -> {
                    binding.resultsLabel.visibility = 8

                    binding.participantCount.visibility = 8

                    // A missing start date falls back to a second `now()`, giving a duration of
                    // about zero.
                    val now = ZonedDateTime.now()
                    val it = event.startDate ?: ZonedDateTime.now()
                    duration = Duration.between(now, it)
                    // A start already in the past would give a negative duration, so it is
                    // replaced by zero days.
                    if (duration.isNegative) {
                        duration = null
                    }

                    val duration2 = duration ?: Duration.ZERO
                    val i = 2132017409
                    // `toDays` drops partial days, so a start 2 days and 5 hours away shows 2, and
                    // one 3 hours away shows 0.
                    val j = duration2.toDays()
                    val days = fragment.getString(i, j)
                    binding.statusText.text = days
                }
                // While the event is running the participant count is shown and the results label
                // hidden; after it ends this is reversed.
                RaceState.DURING -> {
                    binding.resultsLabel.visibility = 8

                    binding.participantCount.visibility = 0

                    binding.statusText.setText(2132017410)
                }
                RaceState.AFTER -> {
                    binding.resultsLabel.visibility = 0

                    binding.participantCount.visibility = 8

                    binding.statusText.setText(
                        2132017408
                    )
                }
            }

            val loginButton = binding.registerButton
            val userLoggedIn = event.registered
            // Registered users never see the button, and none of the setup below runs for them.
            loginButton.visibility = if (userLoggedIn) {
                8
            } else 0
            if (!userLoggedIn) {
                // Reading the lateinit property fails fast when it has not been injected
                fragment.configBridge
                // Only an event whose application id is 110 gets the two icon-less variants; any
                // other id, including a missing application, gets the icon variant with action
                // code 3.
                when (event.application?.id) {
                    110L -> {
                        // With registration data the button uses action code 1, and without it
                        // code 2; both clear any icon left from an earlier binding.
                        if (event.registration != null) {
                            loginButton.setIcon(null as Drawable?)
                            loginButton.setText(2132017407)
                            loginButton.setOnClickListener(
                                EventDetailLinkClickListener(
                                    fragment, event, 1
                                )
                            )
                        } else {
                            loginButton.setIcon(null as Drawable?)
                            loginButton.setText(2132017405)
                            loginButton.setOnClickListener(
                                EventDetailLinkClickListener(
                                    fragment, event, 2
                                )
                            )
                        }
                    }
                    else -> {
                        loginButton.setIconResource(2131231560)
                        loginButton.setText(2132017406)
                        loginButton.setOnClickListener(
                            EventDetailLinkClickListener(
                                fragment, event, 3
                            )
                        )
                    }
                }
            }
        }
    }
}
