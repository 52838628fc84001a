/*
 * Adapts one object to many callback interfaces, so a caller builds it with a numeric kind and a
 * target, then registers it wherever one of those interfaces is expected. Each interface method
 * casts target to the type it needs and acts on it. The methods onSuccess, c, attachCompleter and
 * onApplyWindowInsets also branch on kind. The rest ignore it and rely on the caller having paired
 * the right target with the right interface. A kind and target that do not match fail only when
 * the callback fires, with a ClassCastException at the cast. No state is shared between calls
 * beyond the two constructor values.
 */
package callbacks

import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.q0_2
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import camera.RepeatingRequestWaiter
import capture.ChatSheetNavigator
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import app.dispatch.SwitchLambda
import executors.ParticipantMapper
import features.FeatureCheckCallback
import futureutils.FutureChains
import app.media.handlers.SwitchDispatcher
import instrumentation.InstrumentFiles
import ipc.ParcelHelper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import lists.ListUtils
import maps.MapCallbackStub
import menu.MenuItemSelectionListener
import navigation.NavigationBackStackEntry
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import observers.ApplyObserver
import reports.ErrorReport
import settable.SettableResult
import snapshots.SnapshotState

/**
 * One class for many small callbacks: [kind] selects the behaviour and
 * [target] holds the object that behaviour works on.
 */
class DispatchingCallback(
    val kind: Int,
    val target: Any,
) :
    MenuItemSelectionListener,
    FeatureCheckCallback,
    SwipeRefreshLayout.OnRefreshListener,
    OnCompleteListener<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnApplyWindowInsetsListener,
    OnSuccessListener<Any?>,
    ImageReaderProxy.OnImageAvailableListener,
    q0_2 {
    /**
     * Builds the kind 16 instance with the observer as target, which is the object that
     * removeObserver later takes out of the shared observer list.
     */
    constructor(observer: ApplyObserver) : this(16, observer)

    /**
     * The result comes straight from the helper, called with the selected item and the target cast
     * to a back stack entry, and is returned as the listener's handled flag.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        com.bumptech.glide.f_2.x(item, target as NavigationBackStackEntry)

    /**
     * For every call the handler gets exactly one outcome, either the acquired image or a capture
     * failure, so it never has to wait for a result that does not come.
     */
    override fun onImageAvailable(image: ImageReaderProxy) {
        val handler = target as ChatSheetNavigator
        try {
            val acquired = image.acquireLatestImage()
            // A null from acquireLatestImage is reported as a failure with no cause, which keeps
            // it apart from the exception case below.
            if (acquired != null) {
                handler.onImageAcquired(acquired)
            } else {
                val exception = ImageCaptureException("Failed to acquire latest image", null)
                handler.onCaptureFailed(exception)
            }
        } catch (ex: IllegalStateException) {
            val exception = ImageCaptureException("Failed to acquire latest image", ex)
            handler.onCaptureFailed(exception)
        }
    }

    override fun c(
        bundle: Bundle,
        requestKey: String,
    ) {
        // Kind 26 expects a share result event fragment as target. Any other kind takes the selfie
        // fragment path, so a wrong kind here fails at that cast.
        when (kind) {
            26 -> {
                val viewModel = (target as ScreenSlideShareResultEventFragment).viewModel
                // Posting true is the whole reaction for this kind, and the bundle and request key
                // are not read.
                viewModel.commandChannel.post(true)
            }
            else -> {
                val fragment = target as ScreenSlideShareResultSelfieFragment
                val participant = fragment.viewModel.raceUiState.value
                // If either the participant state or the fragment's map is still null, the call
                // returns without doing anything and does not retry later.
                if (participant != null) {
                    val map = fragment.map
                    if (map != null) {
                        val callback =
                            SwitchDispatcher(fragment, 7, participant)
                        try {
                            // Passes the wrapped callback and a null binder to the map delegate (transaction 38).
                            val delegate = map.delegate
                            val wrapper = MapCallbackStub(callback)
                            val out = delegate.O()
                            ParcelHelper.writeStrongInterface(out, wrapper)
                            out.writeStrongBinder(null)
                            delegate.S(out, 38)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(value: Any?) {
        // Both branches call the target as a one-argument function with the task's value, so any
        // kind behaves the same here.
        when (kind) {
            8 -> (target as (Any?) -> Unit).invoke(value)
            else -> (target as (Any?) -> Unit).invoke(value)
        }
    }

    /**
     * Nothing happens when the flag is false. When it is true, the target string is parsed as a
     * report and saved.
     */
    override fun onLoggingEnabled(connected: Boolean) {
        val payload = target as String
        if (connected) {
            try {
                val params = ErrorReport(payload)
                val groupId = params.errorMessage
                val timestamp = params.timestamp
                // The file is written only when both the error message and the timestamp are
                // present. For example, a report that parses but has no timestamp is skipped
                // without a trace.
                if (groupId != null && timestamp != null) {
                    InstrumentFiles.writeFile(params.fileName, params.toString())
                }
            } catch (e: Exception) {
                // Failures while saving the report are ignored.
            }
        }
    }

    /**
     * The list is reassigned while holding the shared lock, so this removal does not interleave
     * with other code that updates applyObservers under the same lock.
     */
    fun removeObserver() {
        synchronized(SnapshotState.lock) {
            SnapshotState.applyObservers = ListUtils.minus(SnapshotState.applyObservers, target)
        }
    }

    /**
     * The fetch runs in the view model's coroutine scope, so this returns at once and the work is
     * cancelled if the view model is cleared first.
     */
    override fun onRefresh() {
        val viewModel = (target as FollowersFragment).viewModel
        viewModel.viewModelScope.launch { viewModel.fetchFollowers() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // A failed task is ignored without reading its result, and a null location
        // is silently dropped, so the callback only ever receives a real fix.
        if (!task.isSuccessful) return
        // A successful task whose result is not a Location fails here with a ClassCastException
        // rather than being skipped.
        val location = task.result as Location?
        if (location != null) {
            (target as (Location) -> Unit).invoke(location)
        }
    }

    /**
     * With CallbackToFutureAdapter, the string returned here becomes the tag used in the future's
     * toString, so it matters only for debugging output. The real work is handing the completer to
     * the object in target.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        4 -> {
            val deferred = target as Deferred<*>
            // The completion handler receives the completer and the deferred, so the future is
            // settled when the deferred finishes, whether normally, by failure or by cancellation.
            deferred.invokeOnCompletion(SwitchLambda(completer, 6, deferred))
            "Deferred.asListenableFuture"
        }
        11 -> {
            val request = target as RepeatingRequestWaiter
            // Storing the completer hands completion over to the waiter. Nothing here completes
            // it, so the future stays pending until the waiter uses it.
            request.startCompleter = completer
            "WaitForRepeatingRequestStart[$request]"
        }
        20 -> {
            val executor = ParticipantMapper.directExecutor()
            val future = target as ListenableFuture<*>
            // Direct executor means the propagation runs on whichever thread completes the source
            // future.
            FutureChains.propagate(false, future, completer, executor)
            "nonCancellationPropagating[$future]"
        }
        else -> {
            val future = target as SettableResult
            // As with kind 11, the future only completes once the target object uses the completer
            // it now holds.
            future.completer = completer
            "SettableFuture hashCode: ${future.hashCode()}"
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Each kind expects its own fragment type as target. Any kind not listed falls through to
        // the share result fragment in the else branch.
        when (kind) {
            6 -> {
                val systemBars = insets.getInsets(7)
                val fragment = target as ImageOverlayFragment
                val binding = fragment.binding
                val lp = binding.container.layoutParams as ViewGroup.MarginLayoutParams
                // The bottom margin is the dimension resource plus the bottom inset. For example,
                // a 24 px dimension and a 48 px inset give 72 px. Because it is recomputed from
                // the resource each time, repeated inset passes do not pile up.
                lp.bottomMargin =
                    fragment.resources.getDimensionPixelSize(2131166153) + systemBars.bottom
                // Assigning the params back is what makes the view request a new layout. Changing
                // the fields alone would not reliably take effect.
                binding.container.layoutParams = lp
            }
            7 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as SettingsEditProfileDateOfBirthFragment).binding
                val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
                // Left, right and top margins are set to the insets, for example 0, 63 and 0 px.
                // The bottom margin keeps whatever value it already had.
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                binding.content.layoutParams = lp
            }
            10 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as SettingsEditProfileEmailFragment).binding
                val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                binding.content.layoutParams = lp
            }
            13 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as SettingsEditProfileNameFragment).binding
                val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                binding.content.layoutParams = lp
            }
            14 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as SettingsEditProfilePasswordFragment).binding
                val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                binding.content.layoutParams = lp
            }
            17 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as SettingsEditProfileRoleFragment).binding
                val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                binding.content.layoutParams = lp
            }
            18 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as OnboardingCreateProfileFragment).binding
                val lp = binding.container.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                binding.container.layoutParams = lp
            }
            19 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as SettingsEditProfileStartNumberFragment).binding
                val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                binding.content.layoutParams = lp
            }
            21 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as OnboardingAnonymousNameFragment).binding
                val lp = binding.container.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                // Unlike the settings screens above, this kind also takes the bottom inset as a
                // margin, so the container clears the bottom bar as well.
                lp.bottomMargin = systemBars.bottom
                binding.container.layoutParams = lp
            }
            22 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as SettingsFeaturesFragment).binding
                val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                binding.content.layoutParams = lp
            }
            23 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as OnboardingRoleFragment).binding
                val lp = binding.container.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                // This kind sets all four margins as well, matching kind 21.
                lp.bottomMargin = systemBars.bottom
                binding.container.layoutParams = lp
            }
            24 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as SettingsPinCodeFragment).binding
                val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                // The pin code screen is the only settings screen here that also sets the bottom
                // margin.
                lp.bottomMargin = systemBars.bottom
                binding.content.layoutParams = lp
            }
            25 -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as SettingsUnitsFragment).binding
                val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                binding.content.layoutParams = lp
            }
            else -> {
                val systemBars = insets.getInsets(7)
                val binding = (target as ShareResultFragment).binding
                val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = systemBars.left
                lp.rightMargin = systemBars.right
                lp.topMargin = systemBars.top
                // The fallback branch sets all four margins, like kinds 21, 23 and 24.
                lp.bottomMargin = systemBars.bottom
                binding.content.layoutParams = lp
            }
        }
        // The insets are returned unchanged rather than consumed, so the view's children can still
        // receive and apply them.
        return insets
    }
}
