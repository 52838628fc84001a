/*
 * Runs one of 30 zero-argument branches picked by caseIndex, so a single function class can stand
 * in for many different lambdas. Each branch casts target and argument to the types it needs, and
 * a mismatch throws ClassCastException. Most branches return a view model factory or build a view
 * model. The factory comes either from a lazily resolved owner or from the target fragment's own
 * default. View models are built for an activity through ImageCaptureUtils.createViewModel, or for
 * a fragment through the viewModel extension. The rest have side effects: forwarding an
 * ActionEvent, storing a FocusRequester in a shared Ref, or returning a context's cache directory.
 */
package app.viewmodel.factory

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.auth.AuthViewModel
import app.crop.ImageCaptureUtils
import app.image.ImageViewModel
import app.lambdas1.ActionEvent
import app.lambdas1.ActionHolder
import app.lambdas2.FocusNode
import app.lambdas2.FocusRequester
import app.lifecycle.viewModel
import app.login.ui.LoginViewModelFactory
import app.screens.ComponentProvider
import app.sportid.forgot.ForgotPasswordDispatchLambda
import app.sportid.forgot.ForgotPasswordViewModelProvider
import com.bugsnag.android.r_2
import com.bugsnag.android.s_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.MaterialImageFragment
import nu.veldezo.sportid.image.VeldezoImageFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import nu.veldezo.sportid.register.MaterialRegisterFragment
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import register.listeners.RegisterActivityViewModelProvider
import register.listeners.RegisterFragmentFactory
import register.listeners.RegisterViewModelProvider

/**
 * A class that represent a lambda
 *
 * @param target Represent the Fragment, Activity or other object the branch acts on
 * @param caseIndex Represent the specific position that must be executed
 * @param argument Represent the owner producer, context or parameter producer used by the branch
 */
class ViewModelProviderLambda(
    val target: Any,
    val caseIndex: Int,
    val argument: Any
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Returns Any? because the branches produce unrelated things: factories, view models, a File,
     * or Unit for the side-effect branches. Callers must cast the result to whatever their
     * caseIndex yields.
     */
    override fun invoke(): Any? {
        // Indexes 0 through 28 are matched exactly; every other value, negatives included, falls
        // into the else branch and is handled as the SearchParticipantsFragment case.
        return when (caseIndex) {
            0 -> {
                // Reading value forces the Lazy to initialize if it has not yet. When the resolved
                // object implements HasDefaultViewModelProviderFactory, its factory is returned.
                // Otherwise the target fragment's own default factory is used; for example, an
                // object that does not implement the interface makes this branch return
                // OnboardingRoleFragment's factory.
                val d = (argument as Lazy<*>).value
                (d as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as OnboardingRoleFragment).defaultViewModelProviderFactory
            }
            1 -> {
                // Same resolve-then-fall-back rule as case 0, with SettingsPinCodeFragment
                // supplying the fallback factory.
                val d = (argument as Lazy<*>).value
                (d as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SettingsPinCodeFragment).defaultViewModelProviderFactory
            }
            // The cast result is discarded, so its only effect is to throw before cacheDir is read
            // when the field is null or not of the expected type. The branch then returns the File
            // from Context.getCacheDir.
            2 -> {
                // the config value must be present before the cache dir is used
                (target as s_2).b as r_2
                val d = argument as Context
                d.cacheDir
            }
            3 -> {
                val d = (argument as Lazy<*>).value
                (d as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ParticipantDetailBottomSheetFragment).defaultViewModelProviderFactory
            }
            4 -> {
                val d = (argument as Lazy<*>).value
                (d as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SettingsUnitsFragment).defaultViewModelProviderFactory
            }
            // Activity branches pass the activity, the view model class and a provider to
            // ImageCaptureUtils.createViewModel. Cases 10, 15, 21 and 26 follow the same shape
            // with AuthViewModel and their own provider types.
            5 -> {
                //Image Activity createViewModel method
                ImageCaptureUtils.createViewModel(
                    target as ImageActivity,
                    ImageViewModel::class,
                    argument as ComponentProvider
                )
            }
            // Fragment branches call the viewModel extension with the view model class and
            // provider, leaving the first and last parameters null. Cases 7, 11, 12, 16, 17, 22,
            // 23, 25 and 27 use the same call.
            6 -> {
                //Material Image createViewModel method
                (target as MaterialImageFragment).viewModel(
                    null,
                    vmClass = ImageViewModel::class,
                    componentProvider = argument as ComponentProvider,
                    null
                )
            }
            7 -> {
                //Veldezo Image createViewModel method
                (target as VeldezoImageFragment).viewModel(
                    null,
                    vmClass = ImageViewModel::class,
                    componentProvider = argument as ComponentProvider,
                    null
                )
            }
            // Returns Unit explicitly, so the caller gets Unit whatever onAction itself returns.
            8 -> {
                val success = argument as ActionEvent
                (target as ActionHolder).onAction(success)
                Unit
            }
            9 -> {
                val d = (argument as Lazy<*>).value
                (d as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ParticipantDetailAfterFragment).defaultViewModelProviderFactory
            }
            // Unlike case 5, the third argument here is a LoginViewModelFactory rather than a
            // ComponentProvider.
            10 -> {
                //login activity createViewModel method
                ImageCaptureUtils.createViewModel(
                    target as LoginActivity,
                    AuthViewModel::class,
                    argument as LoginViewModelFactory
                )
            }
            11 -> {
                //Material login viewModel method
                (target as MaterialLoginFragment).viewModel(
                    null,
                    vmClass = AuthViewModel::class,
                    componentProvider = argument as ComponentProvider,
                    null
                )
            }
            12 -> {
                //Veldezo login viewModel method
                (target as VeldezoLoginFragment).viewModel(
                    null,
                    vmClass = AuthViewModel::class,
                    componentProvider = argument as ComponentProvider,
                    null
                )
            }
            // Writes the node's FocusRequester into the shared Ref, so code holding the same
            // ObjectRef sees it once this runs. Any requester already stored there is overwritten,
            // and the branch yields Unit.
            13 -> {
                val temp = argument as FocusNode
                val ret = temp.fetchFocusRequester()
                // The Ref's type argument is erased at runtime, so this cast only checks that
                // target is an ObjectRef, not what its element holds.
                @Suppress("UNCHECKED_CAST")
                val data = target as Ref.ObjectRef<FocusRequester>
                data.element = ret

            }
            14 -> {
                val d = (argument as Lazy<*>).value
                (d as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ParticipantDetailBeforeFragment).defaultViewModelProviderFactory
            }
            15 -> {
                //change password activity createViewModel method
                ImageCaptureUtils.createViewModel(
                    target as ChangePasswordActivity,
                    AuthViewModel::class,
                    argument as ComponentProvider
                )
            }
            16 -> {
                //Material change password viewModel method
                (target as MaterialChangePasswordFragment).viewModel(
                    null,
                    vmClass = AuthViewModel::class,
                    componentProvider = argument as ComponentProvider,
                    null
                )

            }
            17 -> {
                //Veldezo change password viewModel method
                (target as VeldezoChangePasswordFragment).viewModel(
                    null,
                    vmClass = AuthViewModel::class,
                    componentProvider = argument as ComponentProvider,
                    null
                )

            }

            // Same resolve-then-fall-back rule, with ParticipantDetailDuringFragment as the
            // fallback.
            18 -> {
                val contextViewModel = (argument as Lazy<*>).value
                (contextViewModel as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ParticipantDetailDuringFragment).defaultViewModelProviderFactory
            }
            19 -> {
                val contextViewModel = (argument as Lazy<*>).value
                (contextViewModel as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ShortcutDetailBottomSheetFragment).defaultViewModelProviderFactory
            }
            20 -> {
                val contextViewModel = (argument as Lazy<*>).value
                (contextViewModel as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ShortcutListFragment).defaultViewModelProviderFactory
            }
            21 -> {
                //Forgot password activity createViewModel method
                ImageCaptureUtils.createViewModel(
                    target as ForgotPasswordActivity,
                    AuthViewModel::class,
                    argument as ForgotPasswordViewModelProvider
                )
            }
            22 -> {
                //Material forgot password viewModel method
                (target as MaterialForgotPasswordFragment).viewModel(
                    null,
                    vmClass = AuthViewModel::class,
                    componentProvider = argument as ComponentProvider,
                    null
                )
            }
            // Same call as case 22, but the provider passed as componentProvider must be a
            // ForgotPasswordDispatchLambda.
            23 -> {
                //Veldezo forgot password viewModel method
                (target as VeldezoForgotPasswordFragment).viewModel(
                    null,
                    vmClass = AuthViewModel::class,
                    componentProvider = argument as ForgotPasswordDispatchLambda,
                    null
                )
            }
            24 -> {
                // Same resolve-then-fall-back rule, with SponsorListBottomSheetFragment as the
                // fallback.
                val contextViewModel = (argument as Lazy<*>).value
                (contextViewModel as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SponsorListBottomSheetFragment).defaultViewModelProviderFactory
            }

            // The register cases differ only in provider type. Case 25 takes a
            // RegisterFragmentFactory and case 27 a RegisterViewModelProvider, while case 26 hands
            // a RegisterActivityViewModelProvider to ImageCaptureUtils.
            25 -> {
                //Material register fragment viewModel method
                (target as MaterialRegisterFragment).viewModel(
                    null,
                    vmClass = AuthViewModel::class,
                    componentProvider = argument as RegisterFragmentFactory,
                    null
                )
            }
            26 -> {
                //Register activity createViewModel method
                ImageCaptureUtils.createViewModel(
                    target as RegisterActivity,
                    AuthViewModel::class,
                    argument as RegisterActivityViewModelProvider
                )
            }
            27 -> {
                //Veldezo register fragment viewModel method
                (target as VeldezoRegisterFragment).viewModel(
                    null,
                    vmClass = AuthViewModel::class,
                    componentProvider = argument as RegisterViewModelProvider,
                    null
                )

            }
            28 -> {
                val contextViewModel = (argument as Lazy<*>).value
                (contextViewModel as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as FindParticipantsFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Any caseIndex not matched above reaches here. The target cast only runs when the
                // resolved object lacks a default factory, so a target that is not a
                // SearchParticipantsFragment throws only in that case.
                val contextViewModel = (argument as Lazy<*>).value
                (contextViewModel as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SearchParticipantsFragment).defaultViewModelProviderFactory
            }
        }
    }
}
